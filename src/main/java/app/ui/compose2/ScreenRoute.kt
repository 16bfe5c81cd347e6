package app.ui.compose2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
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
        // getArguments is read on every composition, so while it returns null each recomposition
        // reports a Failed result through onResult and no screen is drawn.
        onResult(FlowResult(ScreenException(), FlowStatus.Failed))
    } else {
        DetailsScreen(arguments, onNavigate, onAction, onResult, onSelect, onBack)
    }
}

/**
 * The close and open actions are remembered against navController (close also against onBack), so
 * recomposition reuses them until those inputs change.
 */
fun profileDestination(
    topBar: @Composable (Boolean) -> Unit,
    onResult: (Any?) -> Unit,
    navController: NavHostController,
    onBack: () -> Unit,
    onNavigate: (Any?) -> Unit,
    onAction: (Any?) -> Unit
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val viewModel: ProfileViewModel = koinViewModel()
    val onClose = remember(navController, onBack) { NavigationAction(navController, onBack, 11) }
    val onOpen = remember(navController) { NavigationRouteAction(navController, 8) }
    ProfileRoute(viewModel, topBar, onResult, onClose, onNavigate, onAction, onOpen)
}

/**
 * topBar(true) runs on every composition, before the view model is resolved; both route actions
 * survive recomposition while navController stays the same.
 */
fun authDestination(
    topBar: @Composable (Boolean) -> Unit,
    navController: NavHostController,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onResult: (Any?) -> Unit,
    onNavigate: (Any?) -> Unit
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    topBar(true)
    val viewModel: AuthViewModel = koinViewModel()
    val onFirstAction = remember(navController) { NavigationRouteAction(navController, 9) }
    val onSecondAction = remember(navController) { NavigationRouteAction(navController, 10) }
    AuthRoute(viewModel, onFirstAction, onSecondAction, onBack, onClose, onResult, onNavigate)
}
