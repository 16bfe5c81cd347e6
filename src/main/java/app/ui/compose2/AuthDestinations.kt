/*
 * Builds the content lambdas of the profile and auth navigation destinations. Each lambda gets its
 * view model from Koin inside the composition, which ties the view model to the back stack entry
 * being shown. Each also remembers its navigation actions keyed on the controller, so
 * recomposition reuses those actions until the controller changes.
 */
package app.ui.compose2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.session.LoginContent as AuthRoute
import app.dispatch.AuthViewModel
import app.navigation2.NavigationAction
import app.navigation3.NavigationRouteAction
import org.koin.androidx.compose.koinViewModel
import app.core2.LoginScreen as ProfileRoute
import profile.edit.ProfileViewModel

/**
 * topBar is passed through unchanged, so the profile screen decides how its top bar is shown.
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
 * Unlike the profile destination, this one calls topBar(true) itself on every composition, before
 * the screen is built.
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
