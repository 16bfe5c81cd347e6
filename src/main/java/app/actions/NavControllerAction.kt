package app.actions

import androidx.navigation.NavController

/**
 * A screen's navigation button: kind 4 opens the add-hobby screen of the profile settings graph
 * (by its route, the serial name of app.profile4.AddHobbies), every other kind goes back one screen.
 */
class NavControllerAction(private val navController: NavController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> navController.navigate(ADD_HOBBIES_ROUTE)
            else -> navController.popBackStack()
        }
    }

    private companion object {
        const val ADD_HOBBIES_ROUTE = "org.lannera.viwin.ui.normal.settings.profile.ProfileSettingScreenNavigationInformation.AddHobbies"
    }
}
