/*
 * Prepares the list for saving and starts the uploads. Items that already hold an id or an
 * uploaded image are flagged uploading with their errors cleared, and items with an image but no
 * id are flagged compressing. The uploads then run over the snapshot taken at the start, not over
 * the store, filtered to those pending pages. With none pending, the loader runs at once.
 */
package app.feature.ui

import app.cover.CoverInformationViewEntity
import app.cover.ItemListState
import app.ui3.isNull
import java.util.ArrayList

internal class PageSelectionUpdater(
    private val viewModel: EditorViewModel,
    private val pages: ArrayList<CoverInformationViewEntity>,
    private val loader: PageLoader,
    private val onDone: ResultCallback,
) {
    suspend operator fun invoke() {
        val vm = viewModel
        vm.store.value.coversViewEntity?.let {
            val updatedItems = it.items.toMutableList().map { page ->
                if (page.imageIsUploaded || page.coverId != null) {
                    page.copy(
                        error = null,
                        isInQueueForUploading = false,
                        isUploading = true
                    )

                } else {
                    page.copy()
                }
            }
            vm.updateState { copy(coversViewEntity = ItemListState(updatedItems)) }
        }

        vm.store.value.coversViewEntity?.let {
            val updatedItems = it.items.toMutableList().map { page ->
                if (page.coverId.isNull() && page.image != null) {
                    page.copy(
                        isCompressing = true
                    )

                } else {
                    page.copy()
                }
            }
            vm.updateState { copy(coversViewEntity = ItemListState(updatedItems)) }
        }
        // Pages that still need uploading: no cover id yet, but a local image
        val needsUpload: (CoverInformationViewEntity) -> Boolean = {
            it.coverId.isNull() && it.image != null
        }

        // The filter keeps the snapshot's order, and PageFileReader matches store items by uri, so
        // copies from the snapshot still find their entries.
        pages.filter { needsUpload(it) }.run {
            if (isEmpty()) return loader()
            EditorViewModel.processPagesFrom(viewModel, this as ArrayList<CoverInformationViewEntity>, 0, loader, onDone)
        }

    }
}
