package app.navigation2

import androidx.navigation.NavController

/** Goes back one screen on [navController], or runs [onNavigated] where there is none to go back to ([kind] tells the call sites apart). */
class NavigateAndNotify(
    private val navController: NavController,
    private val onNavigated: () -> Any?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (!navController.popBackStack()) onNavigated()
    }
}

typealias NavigationAction = NavigateAndNotify
