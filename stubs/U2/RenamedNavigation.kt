// Stands in for the R8-renamed surface of AndroidX Navigation (package U2 = androidx.navigation):
// the controller, back stack entry, graph and options builders, deep links and arguments. Each
// name hands on to the real navigation class or member.
package U2

import android.os.Bundle
import androidx.navigation.NavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.navigation.PopUpToBuilder

/**
 * NavHostController. R8's static helper `I_2.t(controller, route, null, 6)` (navigate with default
 * options) has nothing to stand on, since NavHostController has no companion object.
 */
typealias I_2 = NavHostController

/** navigate(route) { builder }; R8 put the options builder first. */
fun NavController.s(builder: Function1<*, *>, route: Any) {
    @Suppress("UNCHECKED_CAST")
    val options = builder as (NavOptionsBuilder) -> Unit
    if (route is String) navigate(route, options) else navigate(route, options)
}

/** popBackStack(). */
fun NavController.u(): Boolean = popBackStack()

/** NavBackStackEntry. */
typealias m_2 = NavBackStackEntry

/** NavBackStackEntry.arguments. */
fun NavBackStackEntry.c(): Bundle? = arguments

/** NavBackStackEntry.destination. */
val NavBackStackEntry.x: NavDestination get() = destination

/** NavDestination.arguments (name to argument). */
val NavDestination.H: Map<String, NavArgument> get() = arguments

/** NavArgument. */
typealias h_2 = NavArgument

/** NavArgument.type. */
val NavArgument.a: NavType<Any?> get() = type

/** NavDeepLink. */
typealias y_2 = NavDeepLink

/** NavDeepLink(uriPattern). */
fun y_2(uriPattern: String?): NavDeepLink =
    NavDeepLink.Builder().setUriPattern(checkNotNull(uriPattern) { "The NavDeepLink must have an uri" }).build()

/** NavGraphBuilder. */
typealias F_2 = NavGraphBuilder

/** NavGraphBuilder.provider. */
val NavGraphBuilder.g: NavigatorProvider get() = provider

/** The graph's destination list; adding to it adds the destination to the graph. */
val NavGraphBuilder.j: MutableCollection<NavDestination>
    get() = object : AbstractMutableCollection<NavDestination>() {
        override val size: Int get() = 0
        override fun iterator(): MutableIterator<NavDestination> = mutableListOf<NavDestination>().iterator()
        override fun add(element: NavDestination): Boolean {
            addDestination(element)
            return true
        }
    }

/** NavigatorProvider.getNavigator(name). */
fun NavigatorProvider.b(name: String): Navigator<*> = getNavigator<Navigator<*>>(name)

/** NavOptionsBuilder. */
typealias M_2 = NavOptionsBuilder

/** popUpTo(id) { builder }. */
fun NavOptionsBuilder.a(id: Int, builder: Function1<*, *>) {
    @Suppress("UNCHECKED_CAST")
    popUpTo(id, builder as (PopUpToBuilder) -> Unit)
}

/** PopUpToBuilder. */
typealias X_2 = PopUpToBuilder

/** PopUpToBuilder.inclusive. */
var PopUpToBuilder.a: Boolean
    get() = inclusive
    set(value) {
        inclusive = value
    }

/** NavController.currentDestination. */
fun NavController.j(): NavDestination? = currentDestination

/** NavController.graph. */
fun NavController.k(): androidx.navigation.NavGraph = graph

/** NavDestination.id. */
val NavDestination.L: Int get() = id

/** Navigator. */
typealias V_2 = Navigator<out NavDestination>

/** NavigatorProvider. */
typealias W_2 = NavigatorProvider

/** Where popUpTo currently points: the route object, the route string or the destination id. */
private fun NavOptionsBuilder.popUpToTarget(): Any = popUpToRouteObject ?: popUpToRoute ?: popUpToId

private fun NavOptionsBuilder.popUpToTarget(builder: PopUpToBuilder.() -> Unit) {
    when (val target = popUpToTarget()) {
        is Int -> popUpTo(target, builder)
        is String -> popUpTo(target, builder)
        else -> popUpTo(target, builder)
    }
}

/** The inlined popUpTo(route): the route object to pop up to. */
var NavOptionsBuilder.h: Any?
    get() = popUpToRouteObject
    set(value) {
        if (value != null) popUpTo(value) {}
    }

/** The inlined popUpTo: the destination id to pop up to (-1 when a route is used). */
var NavOptionsBuilder.d: Int
    get() = popUpToId
    set(value) {
        if (value != -1) popUpTo(value) {}
    }

/** The inlined popUpTo: whether the target is popped too. */
var NavOptionsBuilder.f: Boolean
    get() = false
    set(value) {
        popUpToTarget { inclusive = value }
    }

/** The inlined popUpTo: whether the popped entries' state is saved (set after `f`, keeping it). */
var NavOptionsBuilder.g: Boolean
    get() = false
    set(value) {
        if (value) popUpToTarget { saveState = true }
    }
