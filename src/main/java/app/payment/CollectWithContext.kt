/*
 * Suspend function object that collects a flow for a SessionState. It uses a StateCollector built
 * with 0 in the caller's context, or switches to the stored context and delegates to
 * CollectSuspend.
 */
package app.payment

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class CollectWithContext(
    @JvmField val context: CoroutineContext,
    @JvmField val flow: Flow<*>,
) : suspend (SessionState) -> Unit {
    override suspend fun invoke(state: SessionState) {
        // Collect in place unless a specific context was requested
        if (context == EmptyCoroutineContext) {
            flow.collect(StateCollector(state, 0))
        } else {
            withContext(context, CollectSuspend(flow, state))
        }
    }
}
