/*
 * Uploads one file item's image through the user repository, then writes the returned id onto the
 * matching entry in the view model's state and runs the next step. The item is flagged as queued
 * during the upload. A missing image or a failed upload calls the completion handler instead of
 * continuing.
 */
package app.event.edit

import app.coroutines.ResumeSignal
import app.entity.FileInformationViewEntity
import app.ui3.isNull

internal class UploadFileCoroutine(
    private val fileItem: FileInformationViewEntity,
    private val onComplete: EventEditHandler,
    private val viewModel: EventEditViewModel,
    private val nextStep: ProcessItemsCoroutine
) {
    suspend operator fun invoke() {
        val imageUrl = fileItem.image
        // With no image there is nothing to upload, so completion gets a ResumeSignal and the next
        // step is skipped.
        if (imageUrl.isNull()) {
            onComplete(ResumeSignal())
            return
        }

        viewModel.updateOtherListItemSelection(
            item = fileItem,
            isInQueueForUploading = true
        )

        val uploadResponse = viewModel.userRepository
            .uploadPhoto(
                file = requireNotNull(fileItem.image)
            )
        val uploadResponseException = uploadResponse.exceptionOrNull()
        // On failure the queued flag is cleared before the exception goes to the completion
        // handler, so the item is not left marked as queued.
        if (uploadResponseException != null) {
            viewModel.updateOtherListItemSelection(
                item = fileItem,
                isInQueueForUploading = false
            )
            onComplete(uploadResponseException)
            return
        }
        val uploadInformation = uploadResponse.getOrThrow()

        viewModel.updateOtherListItemSelection(
            item = fileItem,
            isInQueueForUploading = false
        )
        // The id is stored as text; for example, an id of 42 becomes "42".
        val fileId = uploadInformation.id.toString()
        val mutateState = viewModel.store
        mutateState
            .value
            .fileInformationSolmeNia
            .toMutableList()
            .map { fileInfoItem ->
                if (fileItem.uri == fileInfoItem.uri) {
                    fileInfoItem.copy(
                        isInQueueForUploading = false,
                        isUploading = true,
                        fileId = fileId,
                        isCompressing = false
                    )
                } else {
                    fileInfoItem.copy()
                }
            }
            .let { uploadingFiles ->
                viewModel.updateState(
                    mutateState
                        .value
                        .copy(
                            fileInformationSolmeNia = uploadingFiles.toMutableList()
                        )
                )
            }
        // Reached only on success, after the state update.
        nextStep()
    }
}
