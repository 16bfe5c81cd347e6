package app.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.lambda.dispatch.NavDestinationsLambda
import app.main.PaymentViewModel
import app.navigation5.SplashScreen

/**
 * The app's top-level navigation host: the graph of [NavDestinationsLambda] (kind 3), starting at
 * the splash screen. Every destination gets the two system-bar slots, the controller and four
 * shared states: two actions (a dialog's confirm and dismiss), the banner and the photo to view.
 * While [viewModel] works (Stripe Connect return link) a progress indicator covers the screens.
 */
@Composable
fun Host(
    viewModel: PaymentViewModel,
    modifier: Modifier,
    navController: NavController,
    primaryContent: @Composable (Boolean) -> Unit,
    secondaryContent: @Composable (Boolean) -> Unit,
) {
    val primary = rememberComposableLambda(-1205127436, true, primaryContent)
    val secondary = rememberComposableLambda(-1205127437, true, secondaryContent)
    val confirmAction: MutableState<Any?> = remember { mutableStateOf(null) }
    val dismissAction: MutableState<Any?> = remember { mutableStateOf(null) }
    val banner: MutableState<Any?> = remember { mutableStateOf(null) }
    val photo: MutableState<Any?> = remember { mutableStateOf(null) }
    val graph = remember(navController) {
        NavDestinationsLambda(primary, secondary, navController as NavHostController, confirmAction, dismissAction, banner, photo)
    }
    val state by viewModel.state.collectAsState()
    Box(modifier) {
        NavHost(
            navController = navController as NavHostController,
            startDestination = SplashScreen.INSTANCE,
            modifier = Modifier.fillMaxSize(),
            builder = { graph(this) },
        )
        if (state.stripeConnectRequestIsLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
