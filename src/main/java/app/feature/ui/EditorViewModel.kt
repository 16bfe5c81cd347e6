/*
 * Holds the cover list being edited and drives its save. Edits read the list from store.value, map
 * it to copies with changed flags, and write back a new ItemListState through updateState; with no
 * list loaded they do nothing. Saving is a chain: each PageFileReader uploads one page and hands a
 * PageLoopStep the next index, and the PageLoader runs only once the index passes the last page.
 */
package app.feature.ui

import app.cover.CoverInformationViewEntity
import app.cover.ItemListState
import app.errors.BaseViewModel
import app.gallery.GalleryService
import ui.state.EditCoverState
import ui.state.UiEvent
import kotlin.Lazy
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import lambdas.CallbackDispatcher
import ui.binding.Injector
import profile.photo.FileRepository

class EditorViewModel : BaseViewModel<EditCoverState, UiEvent>(MutableStateFlow(EditCoverState(null, true, true, false, false))) {

    val service: Lazy<GalleryService> = Injector.inject(GalleryService::class.java)

    val converter: Lazy<FileRepository> = Injector.inject(FileRepository::class.java)

    companion object {
        // Uploads the pages one after another, then runs the loader
        internal suspend fun processPagesFrom(
            viewModel: EditorViewModel,
            pages: ArrayList<CoverInformationViewEntity>,
            index: Int,
            loader: PageLoader,
            onDone: ResultCallback,
        ) {
            // With three pages, indices 0 to 2 upload and index 3 runs the loader; a failing
            // reader never calls its step, so the loader is skipped.
            if (index >= pages.size) return loader()

            val reader = PageFileReader(
                page = pages[index],
                callback = CallbackDispatcher(9, onDone),
                viewModel = viewModel,
                next = PageLoopStep(viewModel, pages, index, loader, onDone)
            )
            // Each page runs in its own coroutine, and every later page starts only after the
            // previous page succeeded.
            viewModel.launchInContext(EmptyCoroutineContext) { reader() }
        }
    }

    /** Loads the profile's covers; the button of a failed load's dialog runs this again by its name. */
    fun fetchNeededInformation(): Job = launchInContext(EmptyCoroutineContext, LoadPhotosJob(this))

    fun isUnderPageLimit(): Boolean {
        val covers = store.value.coversViewEntity ?: return true
        // Four covers still count as under the limit, five do not, and no list counts as under.
        return covers.items.size <= 4

    }

    fun updatePage(information: CoverInformationViewEntity) {
        val sourcesState = store.value.coversViewEntity ?: return


        // A cover becomes main only when both its id and its uri match; every other cover loses
        // the flag.
        val updatedItems = sourcesState.items.toMutableList().map { item ->
            item.copy(
                isMainCover = (item.coverId == information.coverId && item.uri == information.uri)
            )
        }

        updateState {
            copy(
                coversViewEntity = ItemListState(updatedItems)
            )
        }

        // hasSelectedPage reads store.value, not this lambda's receiver.
        updateState {
            copy(
                saveButtonIsEnabled = hasSelectedPage()
            )
        }
    }

    internal fun updateSelection(information: CoverInformationViewEntity, isUploading: Boolean) {
        val sourcesState = store.value.coversViewEntity ?: return

        // Only the item with the matching uri can be flagged, and only when isUploading is true;
        // all others are cleared.
        val updatedItems = sourcesState.items.toMutableList().map { item ->
            item.copy(
                isInQueueForUploading = (information.uri == item.uri && isUploading)
            )
        }

        updateState {
            copy(
                coversViewEntity = ItemListState(updatedItems)
            )
        }
    }

    fun clearSelection() {
        val sourcesState = store.value.coversViewEntity ?: return

        val updatedItems = sourcesState.items.toMutableList().map { item ->
            item.copy(
                isCompressing = false,
                isInQueueForUploading = false,
                isUploading = false
            )
        }

        updateState {
            copy(
                coversViewEntity = ItemListState(updatedItems)
            )
        }
    }

    fun hasSelectedPage(): Boolean {

        // No list counts as a selection.
        val covers = store.value.coversViewEntity ?: return true

        covers.items.run {

            if (isNotEmpty()) {
                forEach {
                    if (it.isMainCover) {
                        return true
                    }
                }
            }
        }

        return false
    }

}
