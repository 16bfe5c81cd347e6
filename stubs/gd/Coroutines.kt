// Stands in for the R8-renamed kotlin.coroutines.jvm.internal (package gd): SuspendLambda (i_2), whose
// subclasses the app's Kotlin files hold as written-out state machines. The real class is internal to the
// standard library, so Kotlin can't extend it; this one runs the same protocol: invokeSuspend until it
// no longer suspends, then resumes the completion with the outcome.
package gd

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** kotlin.coroutines.jvm.internal.SuspendLambda(arity, completion). */
abstract class i_2(val arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    /** A fresh instance of the lambda for one run, resuming [continuation] when it ends. */
    abstract fun create(o: Any?, continuation: Continuation<Any?>?): Continuation<Any?>

    /** One step of the state machine; returns COROUTINE_SUSPENDED while it waits. */
    abstract fun invokeSuspend(o: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = result.fold(
            onSuccess = { value -> runCatching { invokeSuspend(value) } },
            onFailure = { Result.failure(it) }
        )
        if (outcome.getOrNull() === COROUTINE_SUSPENDED) return
        completion?.resumeWith(outcome)
    }
}
