package app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry

/** A string-routed destination: its route pattern, its arguments and the content it draws. */
interface DestinationInfo {
    val arguments: List<NamedNavArgument>

    fun route(): String

    @Composable
    fun Content(backStackEntry: NavBackStackEntry)
}
