// Stands in for the R8-renamed surface of Navigation Compose (package V2 =
// androidx.navigation.compose): the Compose navigator and its destination builder.
package V2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDestination
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.DialogNavigatorDestinationBuilder
import androidx.compose.ui.window.DialogProperties
import kotlin.reflect.KClass

/** ComposeNavigator. */
typealias i_2 = ComposeNavigator

/** ComposeNavigatorDestinationBuilder. */
typealias j = ComposeNavigatorDestinationBuilder

/** ComposeNavigatorDestinationBuilder(navigator, route class, content) with no custom nav types. */
fun j(navigator: ComposeNavigator, route: KClass<*>, content: Any): ComposeNavigatorDestinationBuilder {
    @Suppress("UNCHECKED_CAST")
    return ComposeNavigatorDestinationBuilder(
        navigator, route, emptyMap(), content as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
    )
}

/** build(). */
fun ComposeNavigatorDestinationBuilder.a(): NavDestination = build()

/** deepLink(navDeepLink). */
fun ComposeNavigatorDestinationBuilder.b(navDeepLink: NavDeepLink) = deepLink(navDeepLink)

/** DialogNavigator. */
typealias n_2 = DialogNavigator

/** DialogNavigatorDestinationBuilder. */
typealias o_2 = DialogNavigatorDestinationBuilder

/** DialogNavigatorDestinationBuilder(navigator, route class, dialogProperties, content) with no custom nav types. */
fun o_2(
    navigator: DialogNavigator, route: KClass<*>, dialogProperties: DialogProperties, content: Any
): DialogNavigatorDestinationBuilder {
    @Suppress("UNCHECKED_CAST")
    return DialogNavigatorDestinationBuilder(
        navigator, route, emptyMap(), dialogProperties, content as @Composable (NavBackStackEntry) -> Unit
    )
}

/** build(). */
fun DialogNavigatorDestinationBuilder.a(): NavDestination = build()

/** rememberNavController(*navigators), called with the caller's explicit composer. */
fun rememberNavController(
    navigators: Array<androidx.navigation.Navigator<*>>,
    composer: androidx.compose.runtime.Composer,
): androidx.navigation.NavHostController =
    e0.composeWith(composer) { androidx.navigation.compose.rememberNavController(*navigators) }

/**
 * ComposeNavigatorDestinationBuilder(navigator, route class, content) for a composable lambda
 * (L0.c_2). A composable lambda implements every function arity, which a cast to one function
 * type rejects (Kotlin's arity check takes the first arity it implements), so it is handed on
 * unchecked.
 */
fun j(
    navigator: ComposeNavigator,
    route: KClass<*>,
    content: androidx.compose.runtime.internal.ComposableLambda,
): ComposeNavigatorDestinationBuilder =
    ComposeNavigatorDestinationBuilder(navigator, route, emptyMap(), content.handedOn())

/** DialogNavigatorDestinationBuilder(navigator, route class, dialogProperties, content) for a composable lambda (see [j]). */
fun o_2(
    navigator: DialogNavigator,
    route: KClass<*>,
    dialogProperties: DialogProperties,
    content: androidx.compose.runtime.internal.ComposableLambda,
): DialogNavigatorDestinationBuilder =
    DialogNavigatorDestinationBuilder(navigator, route, emptyMap(), dialogProperties, content.handedOn())

@Suppress("UNCHECKED_CAST")
private fun <T> Any.handedOn(): T = this as T
