package app.callback

/**
 * A dialog button's action: running it runs the wrapped function.
 */
class Callback(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
