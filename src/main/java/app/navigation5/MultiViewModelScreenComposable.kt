/*
 * Supplies the content of a navigation destination as a function object that takes the animated
 * scope, back stack entry, composer and change flags. invoke runs Content against the composer it
 * was given. Content picks a screen by kind: 0 shows ScreenScaffold, 1 shows PickerScreen with a
 * Koin-provided ReaderViewModel, and any other value shows ListScreen. Each branch first renders
 * leading, then builds remembered callbacks and hands them to the screen together with trailing.
 * Some callbacks wrap navController; others wrap one of the three MutableState holders, which the
 * constructor's caller also holds, so values the screen passes to those callbacks land in state
 * shared with that caller.
 */
package app.navigation5

import U2.I_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.profile4.SectionActionRunner
import app.core2.ListScreen
import app.core2.ScreenScaffold
import app.navigation2.NavigationCallback
import app.reader.ReaderViewModel
import app.ui3.MediaPickerHelpers.PickerScreen
import org.koin.androidx.compose.koinViewModel

// Navigation destination content; `kind` selects which screen is shown.
class MultiViewModelScreenComposable(
    private val leading: ComposableLambda,
    private val trailing: ComposableLambda,
    private val navController: I_2,
    private val firstState: MutableState<Any?>,
    private val secondState: MutableState<Any?>,
    private val thirdState: MutableState<Any?>,
    private val kind: Int,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    // The graph calls this as the composable's compiled form (with the composer); the body runs as a composable.
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // Casting the composable lambda to (Composer, Int) -> Unit lets it run on the composer
        // passed to invoke, with 1 as its change flags; scope, entry and changed are not read.
        val body: @Composable () -> Unit = { Content() }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    @Composable
    private fun Content() {
        // kind is fixed for the lifetime of the instance, so one instance always shows the same
        // screen; any value other than 0 or 1 (for example 5 or -1) falls through to ListScreen.
        when (kind) {
            0 -> {
                // leading is rendered with false and flag 6 before the screen, and every branch
                // makes this same call first.
                leading.invoke(false, currentComposer, 6)
                val backStack = navController
                val navigateAndPopUpTo =
                    remember(backStack) { NavigationCallback(backStack, 18) }
                // StateSetter kinds 0 and 1 accept a nullable () -> Unit, and kind 2 (updateThird)
                // requires the avatar state type, so any other value makes the setter throw before
                // it writes.
                val updateFirst = remember { StateSetter(firstState, 0) }
                val updateSecond = remember { StateSetter(secondState, 1) }
                val updateThird = remember { StateSetter(thirdState, 2) }
                val navigateBack =
                    remember(backStack) { SectionActionRunner(backStack, 10) }
                val onNotificationsClick =
                    remember(backStack) { SectionActionRunner(backStack, 11) }
                val onProfileClick =
                    remember(backStack) { SectionActionRunner(backStack, 12) }
                val onSettingsClick =
                    remember(backStack) { NavigationCallback(backStack, 19) }
                // Arguments are positional, so their order has to match ScreenScaffold's
                // parameters; the first two are passed as null.
                ScreenScaffold(
                    null,
                    null,
                    trailing,
                    navigateAndPopUpTo,
                    updateFirst,
                    updateSecond,
                    updateThird,
                    navigateBack,
                    onNotificationsClick,
                    onProfileClick,
                    onSettingsClick,
                )
            }

            1 -> {
                leading.invoke(false, currentComposer, 6)
                // koinViewModel resolves ReaderViewModel from the current ViewModelStoreOwner, so
                // recomposition returns the same instance while that owner lives.
                val viewModel = koinViewModel<ReaderViewModel>()
                val backStack = navController
                val navigateBack =
                    remember(backStack) { SectionActionRunner(backStack, 15) }
                val updateContent =
                    remember(backStack) { SectionActionRunner(backStack, 16) }
                val handleEvent =
                    remember(backStack) { NavigationCallback(backStack, 22) }
                // With StateSetter, kinds 11 and 12 take a nullable () -> Unit and kind 13
                // requires the avatar state type.
                val updateViewState = remember { StateSetter(firstState, 11) }
                val updateLoading = remember { StateSetter(secondState, 12) }
                val updateSnackbar = remember { StateSetter(thirdState, 13) }
                PickerScreen(
                    viewModel,
                    { visible: Boolean -> trailing.invoke(visible, currentComposer, 0) },
                    navigateBack,
                    updateContent,
                    handleEvent,
                    updateViewState,
                    updateLoading,
                    updateSnackbar,
                )
            }

            else -> {
                leading.invoke(false, currentComposer, 6)
                val backStack = navController
                val actionQuit =
                    remember(backStack) { SectionActionRunner(backStack, 28) }
                val actionRemoved =
                    remember(backStack) { NavigationListener(backStack, 15) }
                val actionSendTx =
                    remember(backStack) { SectionActionRunner(backStack, 29) }
                // The three StateValueSetter instances use kinds 21, 22 and 23 and write into
                // firstState, secondState and thirdState in that order.
                val onSetState = remember { StateValueSetter(firstState, 21) }
                val onSetFilter = remember { StateValueSetter(secondState, 22) }
                val onSetFilterToolbar = remember { StateValueSetter(thirdState, 23) }
                // ListScreen takes null as its first argument, then trailing, then the six
                // callbacks in the order they were built.
                ListScreen(
                    null,
                    trailing,
                    actionQuit,
                    actionRemoved,
                    actionSendTx,
                    onSetState,
                    onSetFilter,
                    onSetFilterToolbar,
                )
            }
        }
    }
}
