/*
 * Continues sequential processing by asking the view model to handle the item after the current
 * index, passing the same callbacks along.
 */
package app.event.edit

import app.entity.FileInformationViewEntity

internal class ProcessItemsCoroutine(
    private val viewModel: EventEditViewModel,
    private val items: ArrayList<FileInformationViewEntity>,
    private val index: Int,
    private val onNext: InvokeStepCoroutine,
    private val item: EventEditHandler
) {
    suspend operator fun invoke() {
        viewModel.processOtherItemsSequentially(
            items = items,
            index = index + 1,
            onNext = onNext,
            item = item
        )
    }
}
