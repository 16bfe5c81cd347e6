/*
 * Drops an image entry from fileInformationSolmeNia and then recomputes the add-photo and next
 * buttons.
 */
package app.attachments

import app.attachments.EventCreateViewModel
import app.event.create.EventStepsState
import app.entity.FileInformationViewEntity

internal class RemoveImageAttachment(
    private val viewModel: EventCreateViewModel,
    private val item: FileInformationViewEntity
) {
    suspend operator fun invoke() {
        // Filtering by equality removes all entries equal to item; an item not in the list leaves
        // it the same, yet both emits still happen.
        val list =
            viewModel.store.value
                .fileInformationSolmeNia.filter { value ->
                    value != item
                }
        viewModel.emit(
            viewModel.store.value.copy(
                fileInformationSolmeNia = list,
            )
        )
        viewModel.emit(
            viewModel.store.value.copy(
                addPhotoButtonIsEnabled = viewModel.canAddTeam(),
                secondStepNextButtonIsEnabled = viewModel.isSecondStepValid(),
            )
        )
    }
}
