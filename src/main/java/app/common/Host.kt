package app.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.navigation
import app.core2.ProfileSettings
import app.navigation2.NavigationCallback
import app.navigation3.dialogNavGraph
import app.navigation5.ProfileLocationSelectionScreen
import app.navigation5.StateSetter
import app.profile4.Home
import app.avatar.AvatarState
import app.lambda.dispatch.NavDestinationsLambda
import app.main.PaymentViewModel
import app.navigation5.ScreenTransitions
import app.navigation5.SplashScreen
import app.navigation5.collectNavigationState
import app.navigation5.loadingIndicatorEffect
import app.ui3.labeledIconRow

/**
 * The app's top-level navigation host: the graph of [NavDestinationsLambda] (kind 3), starting at
 * the splash screen. Every destination gets the two system-bar slots, the controller and four
 * shared states: a dialog's confirm and dismiss actions, the banner and the photo to view. The
 * banner (set by the screens, or by [viewModel]'s messages) shows at the top for a while; while
 * [viewModel] handles the Stripe Connect return link, a loading overlay covers the screens.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun Host(
    viewModel: PaymentViewModel,
    modifier: Modifier,
    navController: NavController,
    primaryContent: @Composable (Boolean) -> Unit,
    secondaryContent: @Composable (Boolean) -> Unit,
) {
    // The slots come in as composable lambda objects, which the graph's content classes invoke.
    val primary = primaryContent as ComposableLambda
    val secondary = secondaryContent as ComposableLambda
    val confirmAction: MutableState<Any?> = remember { mutableStateOf(null) }
    val dismissAction: MutableState<Any?> = remember { mutableStateOf(null) }
    val banner: MutableState<AvatarState?> = remember { mutableStateOf(null) }
    val photo: MutableState<Any?> = remember { mutableStateOf(null) }
    val bannerVisible: MutableState<Boolean?> = remember { mutableStateOf(null) }
    val graph = remember(navController) {
        NavDestinationsLambda(primary, secondary, navController as NavHostController, confirmAction, dismissAction, banner, photo)
    }
    val state by viewModel.state.collectAsState()
    LaunchedEffect(viewModel) {
        collectNavigationState(viewModel, banner as MutableState<Any?>)
    }
    LaunchedEffect(banner.value) {
        loadingIndicatorEffect(banner, bannerVisible)
        // Cleared once shown, so that the same banner set again shows again.
        banner.value = null
    }
    Box(modifier) {
        NavHost(
            navController = navController as NavHostController,
            startDestination = SplashScreen.INSTANCE,
            modifier = Modifier.fillMaxSize(),
            builder = {
                graph(this)
                // The profile settings' pages, which the profile tab opens too (its socials and add-hobbies buttons).
                navigation<ProfileSettings>(startDestination = Home.INSTANCE) {
                    dialogNavGraph(
                        primary as @Composable () -> Unit, navController, { navController.popBackStack() },
                        { navController.navigate(ProfileLocationSelectionScreen.INSTANCE) }, NavigationCallback(navController, 18),
                        StateSetter(confirmAction, 0), StateSetter(dismissAction, 1), StateSetter(banner as MutableState<Any?>, 2),
                    )
                }
            },
        )
        AnimatedVisibility(
            visible = bannerVisible.value == true,
            modifier = Modifier.align(Alignment.TopCenter).statusBarsPadding().padding(16.dp).fillMaxWidth(),
        ) {
            banner.value?.let { labeledIconRow(Modifier.fillMaxWidth(), it) { bannerVisible.value = false } }
        }
        AnimatedVisibility(
            visible = state.stripeConnectRequestIsLoading,
            content = { ScreenTransitions.defaultTransition.invoke(this, currentComposer, 0) },
        )
    }
}
