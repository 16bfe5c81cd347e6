/*
 * Supplies the content of a navigation destination as a function object; invoke runs Content on
 * the composer passed in. Content chooses between two screens by kind. A value of 0 shows
 * MapScreen with a MapViewModel. Any other value shows EventScreen with a NotificationsViewModel.
 * Both branches resolve their view model through Koin and wrap navController in remembered
 * callbacks. They also wrap pageState, errorState and loadingState in setter objects and pass
 * those to the screen, so whatever the screen reports through the setters lands in states shared
 * with the constructor's caller.
 */
package app.navigation5

import U2.I_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.profile4.SectionActionRunner
import app.map.markers.MapViewModel
import app.navigation2.NavigationCallback
import app.notifications.NotificationsViewModel
import app.ui.compose2.StateUpdater
import app.ui3.EventScreen
import app.ui3.MapScreenUi.MapScreen
import org.koin.androidx.compose.koinViewModel

// Navigation destination content; `kind` selects which screen is shown.
class ViewModelScreenComposable(
    private val navController: I_2,
    private val pageState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>,
    private val kind: Int,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    // The graph calls this as the composable's compiled form (with the composer); the body runs as a composable.
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // The cast lets the composable body run on the caller's composer with change flags 1;
        // scope, entry and changed are ignored.
        val body: @Composable () -> Unit = { Content() }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    @Composable
    private fun Content() {
        // Only 0 is matched explicitly; every other kind, including negatives, shows the
        // notifications screen.
        when (kind) {
            0 -> {
                val viewModel = koinViewModel<MapViewModel>()
                val navController1 = this.navController
                // The StateUpdater objects use kinds 27, 28 and 29 and target pageState,
                // errorState and loadingState respectively; they are remembered without a key, so
                // each is created once per composition.
                val event = remember { StateUpdater(pageState, 27) }
                val navigateAndPopUpTo =
                    remember(navController1) { NavigationCallback(navController1, 17) }
                val navigateBack =
                    remember(navController1) { SectionActionRunner(navController1, 9) }
                val throwable = remember { StateUpdater(errorState, 28) }
                val isLoading = remember { StateUpdater(loadingState, 29) }
                MapScreen(
                    viewModel,
                    event,
                    navigateAndPopUpTo,
                    navigateBack,
                    throwable,
                    isLoading,
                )
            }

            else -> {
                // Each branch resolves its view model from the current ViewModelStoreOwner, so the
                // map and notifications screens never share an instance.
                val viewModel = koinViewModel<NotificationsViewModel>()
                val navController1 = this.navController
                val navigateBack =
                    remember(navController1) { NavigationListener(navController1, 27) }
                val item = remember { StateValueSetter(pageState, 28) }
                val throwable = remember { StateValueSetter(errorState, 29) }
                // loadingState gets a StateWriter here, while the other two states get
                // StateValueSetter instances with kinds 28 and 29.
                val isLoading = remember { StateWriter(loadingState, 0) }
                val navigateAndPopUpTo =
                    remember(navController1) { NavigationAction(navController1, 7) }
                // Arguments are positional; the callback order has to match EventScreen's
                // parameters, with navigateAndPopUpTo last.
                EventScreen(
                    viewModel,
                    navigateBack,
                    item,
                    throwable,
                    isLoading,
                    navigateAndPopUpTo,
                )
            }
        }
    }
}
