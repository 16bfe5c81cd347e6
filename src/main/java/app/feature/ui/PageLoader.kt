package app.feature.ui
import org.lannera.viwin.R

import app.cover.ItemListState
import app.cover.PhotoEntry
import app.cover.PhotoRequest
import ui.state.Finished
import ui.state.ShowSnackBar

internal class PageLoader(
    private val model: EditorViewModel,
) {
    var pagesRef: ItemListState? = null

    suspend operator fun invoke() = model.loadPage()

    private suspend fun EditorViewModel.loadPage() {
        pagesRef = store.value.coversViewEntity
        val pages = pagesRef ?: return sendEvent(
            ShowSnackBar(text = R.string.something_went_wrong)
        ).let { }

        // Only pages with a cover id are sent; each id is parsed with toInt, so a non-numeric id
        // throws here.
        val uploadedPages = pages.items
            .filter { it.coverId != null }
            .map { PhotoEntry(requireNotNull(it.coverId).toInt(), it.isMainCover) }
            .run { PhotoRequest(this) }
            .run { service.value.selectPrimaryImage(this) }

        // On failure, every page's upload flags are cleared, the save spinner stops and adding is
        // enabled again before the error shows; the flags are cleared again when it is dismissed.
        // Finished is not sent.
        uploadedPages.exceptionOrNull()?.let { ex ->
            clearSelection()
            updateState { copy(addPhotoButtonIsEnabled = isUnderPageLimit(), isSubmitLoading = false) }

            return showError(
                error = ex,
                withToast = true,
                onBackPressed = {
                    clearSelection()
                },
                onButtonClick = {
                    clearSelection()
                }
            )
        }

        sendEvent(Finished)
    }

}
