package app.reader
import org.lannera.viwin.R

import app.account2.AuthDependency
import app.errors.BaseViewModel
import app.gallery.GalleryService
import app.photoselector.PersonalDetailsEvent
import app.photoselector.PersonalDetailsScreenState
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.avatar.AvatarState
import app.navigation5.Dialog
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.java.KoinJavaComponent
import profile.photo.FileRepository
import utils.shouldSkipUpload

/**
 * Holds the profile screen state. The services are resolved lazily through Koin.
 */
class ReaderViewModel :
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

    /**
     * Loads the stored details into the form, then serves the screen's events and errors until
     * the screen leaves: dialogs go to [openDialogScreen] with their button actions, the saved
     * notice to [showSnackBar], and leaving to [popBackStack].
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
    ): Unit = coroutineScope {
        fetchDetails()
        launch {
            errors.collect { error ->
                openDialogScreen(
                    Dialog(
                        error.serverMessage ?: context.getString(error.title),
                        if (error.serverMessage != null) null else context.getString(error.description),
                        context.getString(error.tryAgainButtonText),
                        null
                    )
                )
                dialogConfirmButtonAction(error.onConfirm)
                dialogDismissButtonAction(error.onTryAgain)
            }
        }
        events.collect { event ->
            when (event) {
                PersonalDetailsEvent.PickImage -> if (permissions.allPermissionsGranted) {
                    launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                } else if (permissions.shouldShowRationale) {
                    // Asked before and refused: the dialog's button opens the app's settings.
                    openDialogScreen(
                        Dialog(context.getString(2131951886), context.getString(2131951885), context.getString(2131951884), null)
                    )
                    dialogConfirmButtonAction({
                        context.startActivity(
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                        )
                    })
                } else {
                    permissions.launchMultiplePermissionRequest()
                }
                PersonalDetailsEvent.Saved -> {
                    showSnackBar(AvatarState(2131230923, 2131952215))
                    popBackStack()
                }
                PersonalDetailsEvent.Dismiss -> popBackStack()
                PersonalDetailsEvent.ResumeSaving -> onSubmit()
                PersonalDetailsEvent.RetryMetadataFetch -> fetchDetails()
            }
        }
    }

    /** Fills the form from the stored profile; a failure offers to try again or to leave. */
    private fun fetchDetails(): Job = launchInContext(EmptyCoroutineContext) {
        emit(store.value.copy(informationFetcherLoading = true))
        fetcher.value.fetchMetadata().fold(
            onSuccess = {
                emit(store.value.copy(photoURL = it.profileUrl,
                    firstnameEditText = it.firstName,
                    lastnameEditText = it.lastName,
                    usernameEditText = it.username,
                    selectedLocationName = it.locationName.orEmpty(),
                    currentUsername = it.username,
                    selectedLocationLatitude = it.locationViewEntity.latitude,
                    selectedLocationLongitude = it.locationViewEntity.longitude,
                    usernameIsValid = true,
                    informationFetcherLoading = false))
            },
            onFailure = {
                showError(it, false, { sendEvent(PersonalDetailsEvent.Dismiss) }, { sendEvent(PersonalDetailsEvent.RetryMetadataFetch) })
            })
    }

    /** The avatar was tapped: the screen opens the picker. */
    fun onPhotoClick() {
        sendEvent(PersonalDetailsEvent.PickImage)
    }

    /** Keeps the picked photo (a null uri, a cancelled pick, is ignored) as a JPEG to upload on save. */
    fun onPicked(uri: Uri?, context: Context) {
        if (uri == null) return
        emit(store.value.copy(photoUploadingLoading = true, photoUploadingErrorMessage = -1))
        launchInContext(EmptyCoroutineContext) {
            val photo = compressPhoto(context, uri)
            emit(store.value.copy(photoURI = if (photo != null) uri else store.value.photoURI,
                compressedProfilePicture = photo ?: store.value.compressedProfilePicture,
                photoUploadingLoading = false,
                photoUploadingErrorMessage = if (photo != null) -1 else R.string.photo_upload_error))
        }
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

    fun onFirstnameChanged(text: String) {
        emit(store.value.copy(firstnameEditText = text, fullNameMessage = -1))
    }

    fun onLastnameChanged(text: String) {
        emit(store.value.copy(lastnameEditText = text, fullNameMessage = -1))
    }

    /** Also restarts the availability check for the new username. */
    fun onUsernameChanged(text: String) {
        emit(store.value.copy(usernameEditText = text, usernameMessage = -1))
        scope?.cancel()
        scope = launchInContext(EmptyCoroutineContext) { checkUsername(text) }
    }

    /**
     * After a short pause, asks whether [username] is free; the unchanged current username counts
     * as valid without a request. A stale answer (the text changed since) is dropped.
     */
    private suspend fun checkUsername(username: String) {
        delay(500L)
        if (username == store.value.currentUsername) {
            emit(store.value.copy(usernameIsValid = true))
            return
        }
        dictionary.value.requestToken(username).onSuccess { usernameIsValid ->
            if (store.value.usernameEditText == username) {
                emit(store.value.copy(usernameIsValid = usernameIsValid,
                    usernameMessage = if (usernameIsValid) -1 else R.string.this_username_is_already_taken))
            }
        }
    }

    /**
     * Checks the form (first and last name, a free username), then uploads a newly picked photo
     * and saves the details with its id. Taps while a save runs are ignored.
     */
    fun onSubmit() {
        val current = store.value
        if (current.saving) return
        val nameMissing = current.firstnameEditText.isBlank() || current.lastnameEditText.isBlank()
        val usernameBlank = current.usernameEditText.isBlank()
        if (nameMissing || usernameBlank || !current.usernameIsValid) {
            emit(current.copy(fullNameMessage = if (nameMissing) R.string.you_need_inflamer_a_first_and_last_name else -1,
                usernameMessage = if (usernameBlank) R.string.you_need_inflamer_a_username
                else if (!current.usernameIsValid) R.string.this_username_is_already_taken else -1))
            return
        }
        emit(current.copy(photoUploadingLoading = true, saving = true, photoUploadingErrorMessage = -1))
        launchInContext(EmptyCoroutineContext) {
            importFile(current.photoURL, current.compressedProfilePicture) { uploadId ->
                fetcher.value.uploadPhoto(current.firstnameEditText,
                    current.lastnameEditText,
                    current.usernameEditText,
                    current.selectedLocationLatitude,
                    current.selectedLocationLongitude,
                    current.selectedLocationName,
                    uploadId).fold(onSuccess = {
                    emit(store.value.copy(photoUploadingLoading = false, saving = false, currentUsername = current.usernameEditText))
                    sendEvent(PersonalDetailsEvent.Saved)
                }, onFailure = {
                    emit(store.value.copy(photoUploadingLoading = false, saving = false))
                    // Unlike the failed load, this dialog's button tries the save again.
                    showError(it, true, { sendEvent(PersonalDetailsEvent.Dismiss) }, { sendEvent(PersonalDetailsEvent.ResumeSaving) })
                })
            }
        }
    }
}
