package app.response

/**
 * An error dialog's second button that only closes it; kind tells the call sites apart.
 */
class ResponseCallbackMetaData(val kind: Int) : () -> Unit {
    override fun invoke() {}
}
