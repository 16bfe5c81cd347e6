package app.actions

/** A dialog's confirm action that runs the event's [item]; [kind] tells call sites apart. */
class ActionWithItem(private val item: () -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() = item()
}
