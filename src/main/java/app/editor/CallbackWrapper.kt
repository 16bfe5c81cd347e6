/*
 * A function object that runs callback when invoked; callback2 is only stored.
 */
package app.editor

class CallbackWrapper(val callback: () -> Unit, val callback2: Int) : () -> Unit {
    constructor(callback: () -> Unit) : this(callback, 0)

    override fun invoke() { callback.invoke() }
}
