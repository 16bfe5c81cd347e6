/*
 * A shared function object that always returns null when invoked.
 */
package app.ui.defaults

private object NullProvider : () -> Any? {
    override fun invoke(): Any? = null
}
