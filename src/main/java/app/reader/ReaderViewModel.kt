package app.reader
import org.lannera.viwin.R

import app.account2.AuthDependency
import app.errors.BaseViewModel
import app.gallery.GalleryService
import app.photoselector.PersonalDetailsEvent
import app.photoselector.PersonalDetailsScreenState
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.java.KoinJavaComponent
import profile.photo.FileRepository
import utils.shouldSkipUpload

/**
 * Holds the profile screen state. The services are resolved lazily through Koin.
 */
internal class ReaderViewModel :
    BaseViewModel<PersonalDetailsScreenState, PersonalDetailsEvent>(MutableStateFlow(PersonalDetailsScreenState(null, null, "", "", "", null, null, "", "", null, null, false, false, false, false, -1, -1, -1))) {
    val dictionary = KoinJavaComponent.inject<AuthDependency>(AuthDependency::class.java)

    val fetcher = KoinJavaComponent.inject<GalleryService>(GalleryService::class.java)

    val fileImporter = KoinJavaComponent.inject<FileRepository>(FileRepository::class.java)

    var scope: Job? = null

    /**
     * onFinished runs only when the upload is skipped (with a null id) or succeeds. If the upload
     * fails, or there is no photo to send, the loading and saving flags are cleared and a photo
     * error is set instead.
     */
    suspend fun importFile(
        original: String?,
        photo: File?,
        onFinished: suspend (uploadId: Int?) -> Unit,
    ) {
        // No photo to upload: continue without an upload id
        if (shouldSkipUpload(photo)) {
            onFinished(null)

            return
        }

        // Reached when shouldSkipUpload is false but there is still no file to send.
        if (photo == null) {
            emit(store.value.copy(photoUploadingLoading = false,
                saving = false,
                photoUploadingErrorMessage = R.string.photo_upload_error))

            return
        }

        fileImporter.value.uploadPhoto(photo).fold(onSuccess = {
            onFinished(it.id)
        }, onFailure = {
            emit(store.value.copy(photoUploadingLoading = false,
                saving = false,
                photoUploadingErrorMessage = R.string.photo_upload_error))
        })
    }
}
