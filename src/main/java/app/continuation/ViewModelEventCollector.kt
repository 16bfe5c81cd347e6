/*
 * Collects events only when source is an EventViewModel, feeding each one to a
 * FormStateCollectorCallback with valueProvider and the argument 1. For any other AwaitFlow it
 * returns at once without collecting.
 */
package app.continuation

import androidx.compose.runtime.MutableState
import app.credentials.AwaitFlow
import app.viewmodel.EventViewModel
import kotlinx.coroutines.CoroutineScope

class ViewModelEventCollector(
    val source: AwaitFlow,
    val valueProvider: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A safe cast gives null for other source types, which skips collection.
        val eventFlow = (source as? EventViewModel)?.events
        if (eventFlow != null) {
            val collector = FormStateCollectorCallback(valueProvider, 1)
            eventFlow.collect(collector)
        }
    }
}
