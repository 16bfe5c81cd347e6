/*
 * Prepares the stored gallery, then starts the sequential upload chain. A first pass marks entries
 * that come from the server or already have a fileId as uploaded. A second pass flags local images
 * that still lack a fileId as compressing. The list given at construction decides what gets
 * uploaded.
 */
package app.files

import app.aboutme.AboutMeGalleryViewEntity
import kotlinx.coroutines.CoroutineScope

class ProcessAllAction(
    private val viewModel: FilesViewModel,
    private val items: List<AboutMeGalleryViewEntity>,
    private val finish: SubmitNamesAction,
    private val onItem: PickerCallback
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A null aboutMeInformationViewEntity skips both passes and leaves the store untouched.
        val stateFlow = viewModel.store

        // Mark uploaded items
        val afterUploaded = stateFlow.value.aboutMeInformationViewEntity?.let { info ->
            val updated = info.aboutMeGalleryViewEntity.toMutableList().map { item ->
                if (!item.isFromServer && item.fileId == null) item.copy()
                else item.copy(uploadError = null, isInQueueForUploading = false, imageIsUploaded = true)
            }
            // A server entry without a fileId is also marked uploaded.
            stateFlow.value.copy(aboutMeInformationViewEntity = info.copy(aboutMeGalleryViewEntity = updated))
        }
        if (afterUploaded != null) viewModel.emit(afterUploaded)

        // Mark local-image items for uploading
        val afterPending = stateFlow.value.aboutMeInformationViewEntity?.let { info ->
            val updated = info.aboutMeGalleryViewEntity.toMutableList().map { item ->
                if (item.fileId == null && item.image != null) item.copy(isCompressing = true)
                else item.copy()
            }
            stateFlow.value.copy(aboutMeInformationViewEntity = info.copy(aboutMeGalleryViewEntity = updated))
        }
        if (afterPending != null) viewModel.emit(afterPending)

        val toProcess = items.filter { it.fileId == null && it.image != null }
        if (toProcess.isEmpty()) {
            // When there is nothing to upload, it submits straight away.
            finish()
        } else {
            viewModel.processFrom(toProcess, 0, finish, onItem)
        }
    }
}
