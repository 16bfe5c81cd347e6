package app.navigation5

import androidx.navigation.NavController

/** Leaves the current screen: pops it off the back stack ([kind] tells the call sites apart). */
class NavigationAction(
    private val navController: NavController,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
