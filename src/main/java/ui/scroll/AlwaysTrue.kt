/*
 * Function object that returns true on every call and holds no state.
 */
package ui.scroll

internal object AlwaysTrue : () -> Boolean {
    override fun invoke(): Boolean = true
}
