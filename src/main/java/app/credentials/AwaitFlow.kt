package app.credentials

import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

// A StateFlow whose value is read from `current` and whose updates come from `upstream`.
// Collecting it never completes normally; it only ends when the collecting job is cancelled.
class AwaitFlow<T>(
    val upstream: Flow<T>,
    val current: () -> T,
) : StateFlow<T> {

    /**
     * Read on every access, so the value always reflects `current` even when `upstream` has not
     * emitted yet.
     */
    override val value: T get() = current.invoke()

    /**
     * Always exactly one element, built fresh from `current` on each read.
     */
    override val replayCache: List<T> get() = listOf(value)

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        // Captured before collecting so the loop below checks the collector's own job.
        val job = currentCoroutineContext()[Job]
        // Repeated equal values are skipped, as a StateFlow would.
        upstream.distinctUntilChanged().collect(collector)
        // Upstream finished: keep checking the job until it is cancelled.
        while (true) {
            job?.ensureActive()
        }
    }
}
