package app.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * [CoroutineScope] with [AutoCloseable] support that cancels its job, if any, when closed.
 */
class JobCancellingScope(
    override val coroutineContext: CoroutineContext
) : AutoCloseable,
    CoroutineScope {

    override fun close() {
        // A context with no Job has nothing to cancel, so closing then does nothing.
        coroutineContext[Job]?.cancel(null)
    }
}
