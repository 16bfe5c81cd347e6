package app.events.actions

/** A dialog button of the event detail screen that runs a callback of the screen (hide the dialog). */
class CallbackAction(
    private val callback: () -> Any?,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
