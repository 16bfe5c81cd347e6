package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.account5.AccountViewModel
import app.navigation5.Maintenance
import app.navigation5.NormalScreen
import app.navigation5.OnBoardingScreen
import app.navigation5.SplashScreen
import app.ui3.AppUpdateScreens
import org.koin.compose.viewmodel.koinViewModel

/**
 * Content of navigation destinations, selected by [kind]: 5 is the splash screen (the health
 * check, then onboarding, the main screen or the maintenance notice).
 */
class NavComposableRoute(
    val primaryContent: Any?,
    val secondaryContent: Any?,
    val navController: NavHostController,
    val firstState: Any?,
    val secondState: Any?,
    val kind: Int,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            when (kind) {
                else -> Splash()
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Splash() {
        (primaryContent as @Composable (Boolean) -> Unit)(false)
        (secondaryContent as @Composable (Boolean) -> Unit)(false)
        val viewModel = koinViewModel<AccountViewModel>()
        val confirmAction = firstState as MutableState<Any?>
        val dismissAction = secondState as MutableState<Any?>
        AppUpdateScreens.AppUpdateCheck(
            viewModel,
            { dialog: Any -> navController.navigate(dialog) },
            { action: Any? -> confirmAction.value = action },
            { action: Any? -> dismissAction.value = action },
            { leaveSplashFor(OnBoardingScreen.INSTANCE) },
            { leaveSplashFor(NormalScreen.INSTANCE) },
            { message: Any? -> leaveSplashFor(Maintenance(message as? String ?: "")) },
        )
    }

    /** Goes to [route] and drops the splash screen from the back stack. */
    private fun leaveSplashFor(route: Any) {
        navController.navigate(route) {
            popUpTo(SplashScreen.INSTANCE) { inclusive = true }
        }
    }
}

