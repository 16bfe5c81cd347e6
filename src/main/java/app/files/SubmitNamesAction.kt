/*
 * Final step of the submit chain: sends the summary text along with the fileIds collected from the
 * stored gallery. On success it dismisses the dialog; on failure it clears the upload flags and
 * shows an error with retry and dismiss callbacks.
 */
package app.files
import org.lannera.viwin.R

import app.errors.BaseViewModel
import app.gallery.GalleryRepository
import dialog.DialogEvent
import dialog.ShowSnackBar

class SubmitNamesAction(
    private val viewModel: FilesViewModel,
    private val name: String
) {
    suspend operator fun invoke() {
        val info = viewModel.store.value.aboutMeInformationViewEntity
        if (info == null) {
            viewModel.sendEvent(ShowSnackBar(text = R.string.something_went_wrong))
            return
        }
        // Entries without a fileId are left out, and the order follows the gallery list.
        val fileIds = info.aboutMeGalleryViewEntity.filter { it.fileId != null }.map { requireNotNull(it.fileId) }
        val result = (viewModel.galleryRepository.value as GalleryRepository).uploadGallery(name, fileIds)
        result.fold(
            onSuccess = {
                viewModel.sendEvent(DialogEvent.Dismiss)
            },
            onFailure = { error ->
                viewModel.clearSelection()
                BaseViewModel.showError(error, true, RetryCallback(viewModel, 2), DismissErrorCallback(viewModel, 2))
            }
        )
    }
}
