package app.event.edit

// Suspend step that runs the wrapped action.
class InvokeContinuation(
    private val block: ProcessGroupItemsAction,
) {
    suspend operator fun invoke() {
        // Runs the wrapped group action and does nothing else in this step.
        block()
    }
}
