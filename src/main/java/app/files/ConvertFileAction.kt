/*
 * Uploads one gallery image, writes the returned id into the matching store entry on success, then
 * hands control to the next step of the upload chain. The item is marked as queued while the
 * upload runs and unmarked either way. If the image is missing or the upload fails, control goes
 * to callback instead and next is not called.
 */
package app.files

import app.aboutme.AboutMeGalleryViewEntity
import app.coroutines.ResumeSignal
import kotlinx.coroutines.CoroutineScope
import profile.photo.PhotoUploadRepository

class ConvertFileAction(
    private val item: AboutMeGalleryViewEntity,
    private val callback: (Throwable) -> Unit,
    private val viewModel: FilesViewModel,
    private val next: ProcessNextAction
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val file = item.image
        // With no image, it reports ResumeSignal and stops, so the chain does not advance.
        if (file == null) {
            callback(ResumeSignal())
            return
        }
        viewModel.setItemSelected(item, true)
        val result = (viewModel.converter.value as PhotoUploadRepository).uploadPhoto(file)
        result.fold(
            onSuccess = { photo ->
                viewModel.setItemSelected(item, false)
                val newFileId = photo.id.toString()
                val current = viewModel.store.value
                val info = current.aboutMeInformationViewEntity
                if (info != null) {
                    // Entries are matched by uri, so every entry sharing the item's uri gets the
                    // new fileId.
                    val updated = info.aboutMeGalleryViewEntity.toMutableList().map { g ->
                        if (item.uri == g.uri) g.copy(fileId = newFileId, uploadError = null, isCompressing = false, isInQueueForUploading = false, imageIsUploaded = true)
                        else g.copy()
                    }
                    viewModel.emit(current.copy(aboutMeInformationViewEntity = info.copy(aboutMeGalleryViewEntity = updated)))
                }
                next()
            },
            onFailure = { error ->
                viewModel.setItemSelected(item, false)
                callback(error)
            }
        )
    }
}
