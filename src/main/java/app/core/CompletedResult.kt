package app.core

/**
 * Result of a completed continuation together with its cancellation handler,
 * cancellation callback, idempotent-resume token and cancellation cause.
 */
data class CompletedResult(
    val result: Any?,
    val cancelHandler: CancelHandler? = null,
    val onCancellation: Function3<*, *, *, *>? = null,
    val idempotentResume: Any? = null,
    val cancelCause: Throwable? = null
) {
    /**
     * Replaces the generated data-class string, listing the properties in constructor order.
     */
    override fun toString(): String =
        "CompletedContinuation(result=" + result + ", cancelHandler=" + cancelHandler +
            ", onCancellation=" + onCancellation + ", idempotentResume=" + idempotentResume +
            ", cancelCause=" + cancelCause + ")"
}
