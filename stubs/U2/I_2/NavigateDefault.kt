// Stands in for R8's static form of AndroidX Navigation's NavController.navigate$default (renamed
// U2.I_2.t): navigate(route, navOptions, navigatorExtras) with the options and extras left at
// their defaults when the mask says so. The app's code calls it as `U2.I_2.t(controller, route, null, 6)`,
// so the function lives in a package of the class's name (U2.I_2 is NavHostController's typealias).
@file:Suppress("PACKAGE_CONFLICTS_WITH_CLASSIFIER")

package U2.I_2

import androidx.navigation.NavController
import androidx.navigation.NavOptions

/** navigate(route) with default options and no navigator extras (mask bits 2 and 4). */
fun t(controller: NavController, route: Any, navOptions: NavOptions?, mask: Int) {
    val options = if (mask and 2 != 0) null else navOptions
    if (route is String) controller.navigate(route, options) else controller.navigate(route, options)
}
