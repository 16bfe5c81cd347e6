/*
 * Holds the about-me edit state and runs gallery uploads one after another. processFrom wraps the
 * item at index in a ConvertFileAction whose next step is a ProcessNextAction for index + 1. Each
 * successful upload therefore starts the next one, and going past the end calls finish. The
 * helpers below rewrite the gallery list and emit a copy of the state.
 */
package app.files

import app.aboutme.AboutMeGalleryViewEntity
import app.errors.BaseViewModel
import app.gallery.GalleryService
import dialog.EditAboutMeState
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.java.KoinJavaComponent.inject
import profile.photo.FileRepository

class FilesViewModel : BaseViewModel<EditAboutMeState, Any>(
    MutableStateFlow(EditAboutMeState("", null, true, true, false, false))
) {

    val galleryRepository = inject<GalleryService>(GalleryService::class.java)
    val converter = inject<FileRepository>(FileRepository::class.java)

    // Uploads the items one at a time; each upload launches the next, the last one runs finish.
    suspend fun processFrom(
        list: List<AboutMeGalleryViewEntity>,
        index: Int,
        finish: SubmitNamesAction,
        onItem: PickerCallback
    ) {
        // This also covers an empty list: index 0 >= size 0 runs finish at once.
        if (index >= list.size) { finish(); return }
        val item = list[index]
        val next = ProcessNextAction(this, list, index, finish, onItem)
        val convert = ConvertFileAction(item, onItem, this, next)
        // The upload runs in its own coroutine, so processFrom returns without waiting for it.
        launchInContext(context = EmptyCoroutineContext) { convert(this) }
    }

    fun setItemSelected(item: AboutMeGalleryViewEntity, selected: Boolean) {
        val current = store.value
        val info = current.aboutMeInformationViewEntity ?: return
        // The flag ends up true only where the uri matches and selected is true; every other entry
        // is cleared.
        val updated = info.aboutMeGalleryViewEntity.toMutableList().map { elem ->
            elem.copy(isInQueueForUploading = item.uri == elem.uri && selected)
        }
        emit(current.copy(aboutMeInformationViewEntity = info.copy(aboutMeGalleryViewEntity = updated)))
    }

    fun clearSelection() {
        val current = store.value
        val info = current.aboutMeInformationViewEntity ?: return
        val updated = info.aboutMeGalleryViewEntity.toMutableList().map {
            it.copy(isCompressing = false, isInQueueForUploading = false, imageIsUploaded = false)
        }
        emit(current.copy(aboutMeInformationViewEntity = info.copy(aboutMeGalleryViewEntity = updated)))
    }

}
