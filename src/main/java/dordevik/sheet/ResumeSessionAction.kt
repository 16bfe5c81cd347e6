/*
 * Returns a coroutine block that reads the state's view effect when the block runs, not when it is
 * built. If there is no pending effect, the block does nothing.
 */
package dordevik.sheet

import androidx.compose.runtime.State
import com.stripe.android.financialconnections.FinancialConnectionsSheetActivity
import effects.EffectHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// Handles the pending view effect, then clears it from the sheet state.
fun resumeSessionAction(
    state: State<SheetState>,
    activity: FinancialConnectionsSheetActivity,
    handler: EffectHandler,
): suspend CoroutineScope.() -> Unit = {
    val viewEffect = state.value.viewEffect
    if (viewEffect != null) {
        activity.handleViewEffect(viewEffect, handler)
        // The clear is an atomic update on the view model's state flow that sets only viewEffect
        // to null and copies every other field.
        activity.viewModel.stateFlow.update { it.copy(viewEffect = null) }
    }
}
