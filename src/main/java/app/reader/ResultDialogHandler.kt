/*
 * Turns each reader event into UI calls. A pick-image request first goes through the permission
 * state. Error and message events open a dialog and set its confirm and dismiss actions through
 * the callbacks. A save shows a snackbar and finishes. Other events do nothing here.
 */
package app.reader

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import app.core2.openAppSettings
import app.navigation5.Dialog as DialogState
import app.photoselector.Error as ErrorDialog
import app.photoselector.ServerError as MessageDialog
import app.photoselector.OpenPhotoSelector as PickImage
import app.photoselector.PersonalDetailsEvent as ReaderEvent
import app.photoselector.PersonalDetailsEvent.Saved
import app.avatar.AvatarState as SnackbarContent
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

/**
 * Handles each [ReaderEvent]: opens the image picker or asks for the permissions first,
 * shows the dialogs and the snackbar after saving.
 */
@OptIn(ExperimentalPermissionsApi::class)
fun ResultDialogHandler(
    permissionsState: MultiplePermissionsState,
    context: Context,
    pickImageLauncher: ActivityResultLauncher<PickVisualMediaRequest>,
    onFinish: () -> Unit,
    showDialog: (DialogState) -> Unit,
    setConfirmAction: (() -> Unit) -> Unit,
    setDismissAction: (() -> Unit) -> Unit,
    showSnackbar: (SnackbarContent) -> Unit
): suspend (ReaderEvent) -> Unit = { event ->
    when (event) {
        is PickImage -> {
            // The picker opens only when every requested permission is granted. A new request is
            // built for each event.
            if (permissionsState.allPermissionsGranted) {
                pickImageLauncher.launch(PickVisualMediaRequest())
            } else if (permissionsState.shouldShowRationale) {
                // When a rationale should be shown, a dialog replaces the request, and its confirm
                // action opens the app settings so the permissions can be granted there.
                showDialog(
                    DialogState(
                        context.getString(2131951886),
                        context.getString(2131951885),
                        context.getString(2131951884),
                        null
                    )
                )
                setConfirmAction { openAppSettings(context) }
            } else {
                // The picker is not launched after this request, so another PickImage event is
                // needed once the permissions are granted.
                permissionsState.launchMultiplePermissionRequest()
            }
        }
        is ErrorDialog -> {
            showDialog(
                DialogState(
                    context.getString(event.title),
                    context.getString(event.description),
                    context.getString(event.tryAgainButtonText),
                    null
                )
            )
            // Copying to a local lets the null check smart-cast inside the lambda. When it is
            // null, the confirm action already held by the caller stays in place.
            val action = event.confirmFunction
            if (action != null) {
                setConfirmAction { action() }
            }
            // Dismissing the dialog finishes the screen.
            setDismissAction { onFinish() }
        }
        is MessageDialog -> {
            // Unlike ErrorDialog, the server text is shown as given, with no description.
            showDialog(DialogState(event.serverMessage, null, context.getString(event.tryAgainButtonText), null))
            val action = event.confirmFunction
            if (action != null) {
                setConfirmAction { action() }
            }
            setDismissAction { onFinish() }
        }
        is Saved -> {
            // The snackbar is requested before onFinish runs.
            showSnackbar(SnackbarContent(2131230923, 2131952215))
            onFinish()
        }
        // Dismiss, ResumeSaving and RetryMetadataFetch are served by OpenDocumentJob.
        else -> Unit
    }
}
