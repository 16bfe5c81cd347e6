/*
 * Defines a cancellation exception that records the responsible job, compares and hashes by
 * message, job and cause, and skips stack trace capture. A null job is replaced by NullJobState in
 * equality, hashing and toString, so two jobless exceptions with matching message and cause are
 * equal.
 */
package app.core

import java.util.concurrent.CancellationException

/**
 * Cancellation caused by [job]; a missing job is treated as [NullJobState].
 */
class JobCancellationException(
    message: String?,
    cause: Throwable?,
    @JvmField @Transient val job: Job?
) : CancellationException(message) {

    init {
        // The cause is attached only when non-null, because the superclass constructor takes just
        // the message.
        if (cause != null) {
            initCause(cause)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other is JobCancellationException &&
            other.message == message &&
            (other.job ?: NullJobState) == (job ?: NullJobState) &&
            other.cause == cause
        ) {
            return true
        }
        return false
    }

    // The stack trace is not recorded.
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray<StackTraceElement>()
        return this
    }

    override fun hashCode(): Int {
        val result = (message?.hashCode() ?: 0) * 31 + (job ?: NullJobState).hashCode()
        return result * 31 + (cause?.hashCode() ?: 0)
    }

    override fun toString(): String = super.toString() + "; job=" + (job ?: NullJobState)
}
