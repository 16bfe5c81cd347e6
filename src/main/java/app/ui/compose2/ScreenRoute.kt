package app.ui.compose2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import args.ScreenArguments
import auth.AuthRoute
import app.dispatch.AuthViewModel
import errors.ScreenException
import flow.FlowResult
import flow.FlowStatus
import navigation.NavigationAction
import navigation.NavigationRouteAction
import org.koin.androidx.compose.koinViewModel
import profile.ProfileRoute
import profile.edit.ProfileViewModel
import screens.DetailsScreen

// Without arguments the flow ends with a failed result instead of showing the screen.
fun detailsDestination(
    getArguments: () -> ScreenArguments?,
    onResult: (FlowResult) -> Unit,
    onNavigate: (Any?) -> Unit,
    onAction: (Any?) -> Unit,
    onSelect: (Any?) -> Unit,
    onBack: () -> Unit
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val arguments = getArguments()
    if (arguments == null) {
        // getArguments is read on every composition; while it returns null a Failed result
        // is reported once through onResult and no screen is drawn.
        LaunchedEffect(Unit) {
            onResult(FlowResult(ScreenException(), FlowStatus.Failed))
        }
    } else {
        DetailsScreen(arguments, onNavigate, onAction, onResult, onSelect, onBack)
    }
}
