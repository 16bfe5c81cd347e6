package app.editor

/**
 * Lets a callback be passed anywhere a () -> Unit is expected.
 */
class CallbackWrapper(val callback: () -> Unit, val callback2: Int) : () -> Unit {
    override fun invoke() { callback.invoke() }
}
