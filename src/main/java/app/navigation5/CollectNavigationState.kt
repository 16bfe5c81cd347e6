/*
 * Forwards each view-model event into state through ScreenStateUpdateLambda.
 */
package app.navigation5

import androidx.compose.runtime.MutableState
import app.main.PaymentViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun collectNavigationState(viewModel: PaymentViewModel, state: MutableState<Any?>) {
    // collectLatest cancels an unfinished update when a newer event arrives.
    viewModel.events.collectLatest {
        ScreenStateUpdateLambda(state, null).invoke(it, null)
    }
}
