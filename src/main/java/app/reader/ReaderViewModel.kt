package app.reader
import org.lannera.viwin.R

import app.account2.AuthDependency
import app.errors.BaseViewModel
import app.gallery.GalleryService
import app.photoselector.OpenPhotoSelector
import app.photoselector.PersonalDetailsEvent
import app.photoselector.PersonalDetailsScreenState
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.java.KoinJavaComponent
import profile.photo.FileRepository
import utils.shouldSkipUpload

/**
 * Holds the profile screen state. The services are resolved lazily through Koin.
 */
class ReaderViewModel :
    BaseViewModel<PersonalDetailsScreenState, PersonalDetailsEvent>(MutableStateFlow(PersonalDetailsScreenState(null, null, "", "", "", null, null, "", "", null, null, false, false, false, true, -1, -1, -1))) {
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

    /**
     * Loads the stored details into the form, then serves the screen's events and errors until
     * the screen leaves (OpenDocumentJob): dialogs go to [openDialogScreen] with their button
     * actions, the saved notice to [showSnackBar], and leaving to [popBackStack].
     */
    @OptIn(ExperimentalPermissionsApi::class)
    suspend fun run(
        permissions: MultiplePermissionsState,
        launcher: ActivityResultLauncher<PickVisualMediaRequest>,
        openDialogScreen: (Any?) -> Unit,
        context: Context,
        dialogConfirmButtonAction: (Any?) -> Unit,
        dialogDismissButtonAction: (Any?) -> Unit,
        popBackStack: () -> Unit,
        showSnackBar: (Any?) -> Unit,
    ) = OpenDocumentJob(this, permissions, launcher, openDialogScreen, context, dialogConfirmButtonAction,
        dialogDismissButtonAction, popBackStack, showSnackBar).execute()

    /** The avatar was tapped: the screen opens the picker. */
    fun onPhotoClick() {
        sendEvent(OpenPhotoSelector())
    }

    /** A picked photo (a cancelled pick, a null uri, is ignored); see ActionDispatcher.importFile. */
    fun onPicked(uri: Uri?, context: Context) = ActionDispatcher.importFile(this, context)(uri)

    /** Keeps the picked photo as a JPEG to upload on save. */
    suspend fun updatePhoto(context: Context, uri: Uri) {
        emit(store.value.copy(photoUploadingLoading = true, photoUploadingErrorMessage = -1))
        val photo = compressPhoto(context, uri)
        emit(store.value.copy(photoURI = if (photo != null) uri else store.value.photoURI,
            compressedProfilePicture = photo ?: store.value.compressedProfilePicture,
            photoUploadingLoading = false,
            photoUploadingErrorMessage = if (photo != null) -1 else R.string.photo_upload_error))
    }

    /** The picked image scaled to at most 2048 px a side, as a JPEG in the cache; null if unreadable. */
    private fun compressPhoto(context: Context, uri: Uri): File? = runCatching {
        val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            ?: return null
        val scale = minOf(1f, 2048f / maxOf(bitmap.width, bitmap.height))
        val scaled = if (scale < 1f) {
            Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
        } else bitmap
        File(context.cacheDir, "profile_${System.currentTimeMillis()}.jpg").also { file ->
            file.outputStream().use { scaled.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
    }.getOrNull()

    fun onFirstnameChanged(text: String) = TextChangeHandler.firstname(this)(text)

    fun onLastnameChanged(text: String) = TextChangeHandler.lastname(this)(text)

    /** Also restarts the availability check for the new username (CheckTitleJob). */
    fun onUsernameChanged(text: String) = TextChangeHandler.username(this)(text)

    /** Checks the form and saves it with a newly picked photo (RefreshStatusJob). */
    fun onSubmit() {
        launchInContext(EmptyCoroutineContext) { RefreshStatusJob(this@ReaderViewModel).execute() }
    }
}
