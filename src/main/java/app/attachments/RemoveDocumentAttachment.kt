/*
 * Removes an entry from the address gallery and then re-evaluates the add and next buttons.
 */
package app.attachments

import app.attachments.EventCreateViewModel
import app.event.create.EventStepsState
import app.entity.AddressGalleryViewEntity

internal class RemoveDocumentAttachment(
    private val viewModel: EventCreateViewModel,
    private val item: AddressGalleryViewEntity
) {
    suspend operator fun invoke() {
        // The filter uses equality, so every equal entry is removed. If item is absent, the list
        // is unchanged but both emits still run.
        val list = viewModel.store.value.addressGallery.filter { value ->
            value != item
        }
        viewModel.emit(
            viewModel.store.value.copy(
                addressGallery = list,
            )
        )
        viewModel.emit(
            viewModel.store.value.copy(
                addGatheringSpotPhotoButtonIsEnabled = viewModel.canAddSkill(),
                secondStepNextButtonIsEnabled = viewModel.isSecondStepValid(),
            )
        )
    }
}
