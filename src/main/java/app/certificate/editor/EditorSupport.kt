package app.certificate.editor

import activity.ActivityLauncher
import android.content.Context
import android.net.Uri
import app.certificate.CertificateGalleryViewEntity
import app.certificate.CertificateInformationViewEntity
import app.avatar.AvatarState
import app.core2.SpacingResolver
import app.navigation5.Dialog
import app.ui.state6.AddEditCertificateScreenState
import app.screenstate.ErrorState
import app.screenstate.ServerErrorState
import app.ui.state6.SnackBarState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import lambdas.PermissionGate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.certificate.editor.state.ScreenEvent
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

// The names the certificate editor's pieces use for its view model, state and events.

fun CertificateViewModel.update(state: AddEditCertificateScreenState) = updateState(state)

fun CertificateInformationViewEntity.withGalleryEntities(gallerySolmeNia: List<CertificateGalleryViewEntity>) =
    withGalleryEntities(list = gallerySolmeNia)

/** Goes back from the editor; the add and edit flows name how far ([screens]), the screen goes back once. */
fun CertificateViewModel.back(@Suppress("UNUSED_PARAMETER") screens: Int) = onBackPressed()

fun SpacingResolver.currentDate(): Date = now()

fun SpacingResolver.formatDate(date: Date): String = format(date)

/** A backend date ("yyyy-MM-dd") as the form shows it ("MMM, yyyy"); other text stays as it is. */
fun SpacingResolver.formatDate(date: String): String =
    runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date) }.getOrNull()?.let { format(it) } ?: date

val ErrorState.titleRes: Int get() = title
val ErrorState.textRes: Int get() = description
val ErrorState.confirmTextRes: Int get() = tryAgainButtonText
val ErrorState.action get() = confirmFunction
/** These errors leave the editor open: the user may try again. */
val ErrorState.closeOnConfirm: Boolean get() = false
val ServerErrorState.title: String get() = serverMessage
val ServerErrorState.confirmTextRes: Int get() = tryAgainButtonText
val ServerErrorState.action get() = confirmFunction
val SnackBarState.messageRes: Int get() = text ?: -1

/** Permissions already asked once and refused: the dialog that leads to the settings may show. */
@OptIn(ExperimentalPermissionsApi::class)
fun PermissionGate.isLoaded(): Boolean = shouldShowRationale

@OptIn(ExperimentalPermissionsApi::class)
fun PermissionGate.updateUserState() = launchMultiplePermissionRequest()

/** Goes back from the editor as [onConfirmError] and [onDismissError] say; a load that failed can't be [dismissible]. */
fun CertificateViewModel.showError(error: Throwable, dismissible: Boolean, onConfirmError: () -> Unit, onDismissError: () -> Unit) =
    showError(error, dismissible, onConfirmError, onDismissError)

/** Adds the picked photo to the gallery (compressed), see [UploadPhotoJob]. */
fun CertificateViewModel.uploadPhoto(context: Context, uri: Uri) = launchInContext { UploadPhotoJob(this@uploadPhoto, context, uri)() }

fun CertificateViewModel.removePhoto(photo: CertificateGalleryViewEntity) = launchInContext { RemovePhotoJob(this@removePhoto, photo)() }

/** The picked date ([millis], none when the user picked nothing) as the issue or the expiration date. */
fun CertificateViewModel.onDateSelected(millis: Long?, isIssueDate: Boolean) {
    val date = millis?.let { SpacingResolver.format(Date(it)) } ?: return
    val state = store.value
    update(if (isIssueDate) state.copy(issueDateEditText = date, issueDateEditTextMessage = -1) else state.copy(expirationDateEditText = date))
    update(store.value.copy(submitButtonIsEnabled = hasRequiredFields()))
}

/**
 * Loads the certificate [id] (a new one when null) and answers the editor's events for as long as
 * the screen shows: dialogs and their actions, messages, the photo picker and its permissions, and
 * going back.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Suppress("UNCHECKED_CAST")
suspend fun CertificateViewModel.handleEvents(
    id: String?, openDialogScreen: (Dialog) -> Unit, context: Context,
    dialogConfirmButtonAction: (() -> Unit) -> Unit, dialogDismissButtonAction: (() -> Unit) -> Unit,
    popBackStack: () -> Unit, showSnackBar: (AvatarState) -> Unit, permissions: PermissionGate, launcher: ActivityLauncher,
) = coroutineScope {
    if (id != null) update(store.value.copy(isInEditMode = true))
    // Leaving the editor (system back, a failed load or save): ScreenEvent runs performBackPress.
    launch { events.filterIsInstance<ScreenEvent>().collect { it.onPerformBack() } }
    launch { backPresses.collect { popBackStack() } }
    StateLoader(
        this@handleEvents, id, openDialogScreen, context, { dialogConfirmButtonAction(it as () -> Unit) },
        { dialogDismissButtonAction(it as () -> Unit) }, popBackStack, { showSnackBar(it as AvatarState) }, permissions, launcher,
    )
}

/** A photo whose upload ended without the photo on the server. */
val CertificateGalleryViewEntity.hasError: Boolean get() = uploadingFinished && !imageIsUploaded
