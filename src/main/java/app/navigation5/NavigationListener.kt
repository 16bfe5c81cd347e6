package app.navigation5

import androidx.navigation.NavController

/**
 * Opens the route it is given (a screen's dialog, for instance); [kind] tells the call sites
 * apart and every kind navigates the same way.
 */
class NavigationListener(
    private val navController: NavController,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(route: Any?) {
        navController.navigate(route as Any)
    }
}
