/*
 * Suspendable block that loads the repository's session and returns a pair of the outcome and
 * true. A successful load yields the SessionResult itself. If the load or its cast throws, the
 * exception is kept, the repository config's error code is fetched (a call that may suspend), and
 * a FailedSession is built from that code and the exception. label and error carry this progress
 * across suspensions, and each resumption re-enters invokeSuspend.
 */
package app.datastore

import app.coroutines.Resumable
import app.functions.Fn1
import app.lambdas.SuspendingBlock
import app.lang.UnitValue
import app.lang.ValuePair
import app.suspension.SuspendMarker
import app.util.Results
import app.lang.INSTANCE

/** Loads the session; when loading throws, yields a failed result built from the config's error code. */
class RetryingLoader(@JvmField val repository: SessionRepository, continuation: Resumable?) : SuspendingBlock(1, continuation), Fn1 {
    /**
     * Exception from the load, saved before the error code request can suspend so that label 2 can
     * still build the FailedSession.
     */
    @JvmField
    var error: Throwable? = null

    @JvmField
    var label: Int = 0

    override fun create(continuation: Resumable?): Resumable {
        return RetryingLoader(repository, continuation)
    }

    /**
     * Each invocation runs a new instance starting from label 0.
     */
    override fun invoke(continuation: Any?): Any? {
        return (create(continuation as Resumable) as RetryingLoader).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val label = this.label
        val repository = this.repository
        var current = result
        var outcome: SessionResult? = null
        var failure: Throwable? = null
        var error: Throwable? = null
        var hasCode = false
        // 0 starts the load, 1 resumes with its result, and 2 resumes with the error code; any
        // other label means a resume without a start.
        when (label) {
            0 -> {
                Results.throwOnFailure(current)
                try {
                    this.label = 1
                    current = SessionRepository.load(repository, true, this)
                    if (current === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                    failure = e
                }
            }
            1 -> {
                try {
                    Results.throwOnFailure(current)
                } catch (e: Throwable) {
                    failure = e
                }
            }
            2 -> {
                error = this.error
                // A failure while fetching the error code is rethrown here, outside any catch.
                Results.throwOnFailure(current)
                hasCode = true
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (!hasCode && failure == null) {
            try {
                outcome = current as SessionResult
            } catch (e: Throwable) {
                failure = e
            }
        }
        if (failure != null) {
            val config = repository.config()
            this.error = failure
            this.label = 2
            val code: Any? = config.errorCode()
            if (code === suspended) {
                return suspended
            }
            error = failure
            current = code
            hasCode = true
        }
        if (hasCode) {
            // The code is narrowed to Int and paired with the saved exception.
            val intValue = (current as Number).toInt()
            outcome = FailedSession(intValue, error)
        }
        // The second element is true on both the success and the failure paths.
        return ValuePair(outcome, true)
    }
}
