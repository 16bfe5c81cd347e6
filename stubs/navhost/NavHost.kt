// Stands in for Navigation Compose under the names the shrunk code gave it (package navhost =
// androidx.navigation.compose): the Compose navigator and its destination builder.
package navhost

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.compose.ComposeNavigatorDestinationBuilder
import kotlin.reflect.KClass

/** ComposeNavigator. */
typealias ComposeNavigator = androidx.navigation.compose.ComposeNavigator

/** ComposeNavigatorDestinationBuilder. */
typealias DestinationBuilder = ComposeNavigatorDestinationBuilder

/** ComposeNavigatorDestinationBuilder(navigator, route class, content) with no custom nav types. */
fun DestinationBuilder(
    navigator: androidx.navigation.compose.ComposeNavigator,
    route: KClass<*>,
    content: Any,
): ComposeNavigatorDestinationBuilder {
    // A composable lambda object counts as a two-argument function, so it is called, not cast.
    @Suppress("UNCHECKED_CAST")
    val block: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = if (content is ComposableLambda) {
        { entry -> content.invoke(this, entry, currentComposer, 0) }
    } else {
        content as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
    }
    return ComposeNavigatorDestinationBuilder(navigator, route, emptyMap(), block)
}

/** deepLink(navDeepLink). */
fun ComposeNavigatorDestinationBuilder.addDeepLink(navDeepLink: NavDeepLink) = deepLink(navDeepLink)
