/*
 * Calls source.value() to get a flow and collects it, handing each item to a
 * FormStateCollectorCallback that holds valueProvider and the argument 0, so the caller's Boolean
 * state is shared with that callback.
 */
package app.continuation

import androidx.compose.runtime.MutableState
import app.credentials.AwaitFlow
import kotlinx.coroutines.CoroutineScope

class FormStateCollector(
    val source: AwaitFlow,
    val valueProvider: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val stateFlow = source.value()
        val collector = FormStateCollectorCallback(valueProvider, 0)
        stateFlow.collect(collector)
    }
}
