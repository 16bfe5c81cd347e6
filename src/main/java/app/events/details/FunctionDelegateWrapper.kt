/*
 * Wraps a one-argument function so that two wrappers are equal, and hash alike, exactly when their
 * wrapped functions are equal.
 */
package app.events.details

private class FunctionDelegateWrapper(
    private val functionDelegate: Function1<*, *>
) {
    fun getFunctionDelegate() = functionDelegate

    override fun equals(other: kotlin.Any?): Boolean {
        return other is FunctionDelegateWrapper && this.functionDelegate == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
