package app.actions

/** Runs [action]; [kind] tells the call sites apart (kind 2: the event details' back action). */
class ForwardingAction(
    private val action: () -> Any?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
