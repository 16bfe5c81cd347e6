// Stands in for AndroidX Navigation under the names the shrunk code gave it (package navigation =
// androidx.navigation): the graph builder, the controller and deep links. Each name hands on to
// the real class or member.
package navigation

import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import kotlin.reflect.KClass

/** NavGraphBuilder. */
typealias NavGraphBuilder = androidx.navigation.NavGraphBuilder

/** NavHostController. */
typealias NavHostController = androidx.navigation.NavHostController

/** NavDeepLink. */
typealias NavDeepLink = androidx.navigation.NavDeepLink

/** NavDeepLink(uriPattern). */
fun NavDeepLink(uriPattern: String?): androidx.navigation.NavDeepLink =
    androidx.navigation.NavDeepLink.Builder()
        .setUriPattern(checkNotNull(uriPattern) { "The NavDeepLink must have an uri" })
        .build()

/** NavGraphBuilder.provider. */
val androidx.navigation.NavGraphBuilder.navigatorProvider: NavigatorProvider get() = provider

/** The graph's destination list; adding to it adds the destination to the graph. */
val androidx.navigation.NavGraphBuilder.destinations: MutableCollection<NavDestination>
    get() = object : AbstractMutableCollection<NavDestination>() {
        override val size: Int get() = 0
        override fun iterator(): MutableIterator<NavDestination> = mutableListOf<NavDestination>().iterator()
        override fun add(element: NavDestination): Boolean {
            addDestination(element)
            return true
        }
    }

/** NavigatorProvider[navigatorClass]. */
fun <T : Navigator<*>> NavigatorProvider.getNavigator(navigatorClass: KClass<T>): T = getNavigator(navigatorClass.java)
