/*
 * On its first run, stores the item id as the selected event and loads initial data, then hands
 * each view model event to a UiEventCollector built from the callbacks.
 */
package app.event.edit

import android.content.Context
import app.actions.ActionLambda
import app.functions.ActionFunction
import app.navigation5.Dialog
import kotlinx.coroutines.flow.collectLatest

internal class ScreenLoader(
    private val viewModel: EventEditViewModel,
    private val itemId: String,
    private val context: Context,
    private val onMessage: (Dialog) -> Unit,
    private val onAction: (ActionLambda) -> Unit,
    private val onNavigate: (ActionLambda) -> Unit,
    private val onDone: ActionFunction
){
    suspend fun run() {
        // Only the first call selects the event and loads its data
        if(viewModel.store.value.selectedEventId == null) {
            viewModel.emit(viewModel.store.value.copy(selectedEventId = itemId))
            viewModel.loadInitialData(context)
        }
        // Suspends while events are collected; collectLatest cancels handling of an event when a
        // newer one arrives.
        UiEventCollector(context, onDone, onMessage, onNavigate, onAction)
            .also { collector -> viewModel.events.collectLatest { event -> collector.emit(event) } }
    }
}
