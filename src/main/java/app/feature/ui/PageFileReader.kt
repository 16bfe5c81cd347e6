/*
 * Uploads one page's local image and, on success, records the returned id on the list item with
 * the same uri before moving to the next page. A page without an image, or a failed upload, goes
 * to the error callback and ends the chain, since next is then never called.
 */
package app.feature.ui

import app.cover.CoverInformationViewEntity
import app.cover.ItemListState
import app.coroutines.ResumeSignal
import app.ui3.isNull
import lambdas.CallbackDispatcher

internal class PageFileReader(
    private val page: CoverInformationViewEntity,
    private val callback: CallbackDispatcher,
    private val viewModel: EditorViewModel,
    private val next: PageLoopStep,
) {
    suspend operator fun invoke() {
        val current = page
        val vm = viewModel
        val onError = callback
        if (current.image.isNull()) {
            onError(ResumeSignal())
            return
        }

        // Marks the page queued while the upload runs; both outcomes clear the flag before going
        // on.
        vm.updateSelection(current, true)

        val result = vm.converter.value.uploadPhoto(
            requireNotNull(current.image)
        )
        val failure = result.exceptionOrNull()
        if (failure != null) {
            vm.updateSelection(current, false)
            onError(failure)
            return
        }

        val uploaded = result.getOrThrow()
        vm.updateSelection(current, false)

        val coverId = uploaded.id.toString()
        val covers = vm.store.value.coversViewEntity
        if (covers != null) {
            val items = covers.items.toMutableList()
            val updatedItems = items.map {
                if (current.uri == it.uri) {
                    // isUploading stays true here; PageLoader's failure path clears it through
                    // clearSelection.
                    it.copy(
                        coverId = coverId,
                        error = null,
                        isCompressing = false,
                        isInQueueForUploading = false,
                        isUploading = true
                    )

                } else {
                    it.copy()
                }
            }

            vm.updateState { copy(coversViewEntity = ItemListState(updatedItems)) }
        }

        next()

    }
}
