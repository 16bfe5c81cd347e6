/*
 * Uploads one item's image, writes the returned id into the store, then continues with the next
 * step. A missing image sends a ResumeSignal to the callback and stops the chain. An upload
 * failure sends its exception to the callback instead.
 */
package app.attachments

import app.actions.ValueTransform
import app.coroutines.ResumeSignal
import app.entity.FileInformationViewEntity
import app.util.isMissing

class LoadAndUpdateStep(
    private val item: FileInformationViewEntity,
    private val callback: ValueTransform,
    private val viewModel: CreateEventViewModel,
    private val step: NextItemStep
) {
    suspend operator fun invoke() {
        if (item.image.isMissing()) {
            callback(ResumeSignal())
            return
        }

        // The flag is set to true before the upload and reset to false on both the failure and
        // success paths.
        viewModel.markTeamSelected(item, true)
        val photo = requireNotNull(item.image)
        val result = viewModel.uploadFileRepository.uploadPhoto(photo)
        val throwable = result.exceptionOrNull()
        if (throwable != null) {
            viewModel.markTeamSelected(item, false)
            callback(throwable)
            return
        }
        val uploaded = result.getOrThrow()
        viewModel.markTeamSelected(item, false)
        val key = uploaded.id.toString()
        // Matches entries by uri, so every entry sharing this item's uri gets the new fileId and
        // finished flags.
        val updatedItems = viewModel.store.value.fileInformationSolmeNia.filterNotNull().map { entity ->
            if (item.uri == entity.uri) {
                entity.copy(fileId = key, isUploading = false, isInQueueForUploading = false, uploadingFinished = true)
            } else {
                entity.copy()
            }
        }
        viewModel.emit(viewModel.store.value.copy(fileInformationSolmeNia = updatedItems))
        step()
    }

}
