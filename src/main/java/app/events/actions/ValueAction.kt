package app.events.actions

/** A dialog button of the event detail screen that runs the action its event carries. */
class ValueAction(
    val kind: Int,
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
