/*
 * Suspendable block that waits for the repository's initialization job to finish, then collects
 * the config's buffered update flow with a FlowCollector of kind 0, so each update refreshes the
 * repository unless it is already ready. label records the resume point: 0 before awaiting, 1
 * after the wait and 2 after collection, which completes with Unit.
 */
package app.datastore

import app.coroutines.Resumable
import app.flow.Flows
import app.functions.Fn2
import app.jobs.DeferredResult
import app.jobs.Scope
import app.lambdas.SuspendingBlock
import app.lang.UnitValue
import app.suspension.SuspendMarker
import app.util.Results
import app.lang.INSTANCE

/** Waits for the repository's initialization, then collects its updates with [FlowCollector]. */
class SessionLoader(@JvmField val repository: SessionRepository, continuation: Resumable?) : SuspendingBlock(2, continuation), Fn2 {
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, continuation: Resumable?): Resumable {
        return SessionLoader(repository, continuation)
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope as Scope, continuation as Resumable) as SessionLoader).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val label = this.label
        val unit = UnitValue.INSTANCE
        val repository = this.repository
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Resumption after collection ends rethrows any failure, then finishes with Unit.
                Results.throwOnFailure(result)
                return unit
            }
            Results.throwOnFailure(result)
        } else {
            Results.throwOnFailure(result)
            this.label = 1
            // Initialization must finish before updates are collected; a suspended wait returns
            // the marker and later resumes at label 1.
            val awaited = (repository.initialization.job as DeferredResult).awaitDone(this)
            if ((if (awaited !== suspended) unit else awaited) === suspended) {
                return suspended
            }
        }
        val updates = Flows.withBuffer(repository.config().updates, -1)
        // Kind 0 makes each update call refresh(repository, true) unless the repository's state is
        // already ReadyState.
        val collector = FlowCollector(0, repository)
        this.label = 2
        // Collection normally keeps this coroutine suspended; Unit is returned only when collect
        // finishes without suspending.
        if (updates.collect(collector, this) !== suspended) {
            return unit
        }
        return suspended
    }
}
