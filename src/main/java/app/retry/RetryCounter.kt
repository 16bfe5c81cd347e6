package app.retry

/**
 * An error dialog's button that only closes it; kind tells the call sites apart.
 */
class RetryCounter(val kind: Int) : () -> Unit {
    override fun invoke() {}
}
