package app.event.edit

// Suspend step that continues processing at the next item index.
class BatchStepContinuation(
    private val owner: EventEditViewModel,
    private val items: java.util.ArrayList<Any?>,
    private val index: Int,
    private val stepBlock: InvokeContinuation,
    private val finishBlock: ProcessItemAction,
) {
    suspend operator fun invoke() {
        // Resumes the sequential pass one past the current index, reusing the same step and finish
        // actions.
        owner.processItemsSequentially(items, index + 1, stepBlock, finishBlock)
    }
}
