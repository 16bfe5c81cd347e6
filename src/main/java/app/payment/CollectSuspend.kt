/*
 * Suspend function object that collects a flow into a StateCollector built with the session state
 * and 1, for use under withContext.
 */
package app.payment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class CollectSuspend(
    @JvmField val flow: Flow<*>,
    @JvmField val state: SessionState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(StateCollector(state, 1))
    }
}
