/*
 * Turns each UiEvent into UI callbacks: dialogs go to showDialog, follow-up actions to onNavigate
 * and setDismissAction, snackbars to showSnackbar, and permission events to PermissionGate or the
 * ActivityLauncher. The branches test the event type in order, and a UiEvent of any type not
 * listed throws NoWhenBranchMatchedException.
 */
package app.feature.ui

import app.feature.ui.ZeroArgAction
import app.activityresult.ActivityLauncher
import app.compose.LaunchInputs
import app.ui3.isNull
import app.ui.card.ConfirmAction
import app.continuation.ShowBannerAction
import lambdas.isGranted
import lambdas.launchPermissionRequest
import lambdas.shouldShowRationale
import app.navigation5.Dialog
import app.avatar.AvatarState
import lambdas.PermissionGate
import ui.state.ResourceError
import ui.state.ServerError
import ui.state.ShowSnackBar
import ui.state.UiEvent
import android.content.Context
import com.google.accompanist.permissions.ExperimentalPermissionsApi

@OptIn(ExperimentalPermissionsApi::class)
class UiEventCollector(private val permissionGate: PermissionGate,
                       private val context: Context,
                       private val launcher: ActivityLauncher,
                       private val onFinish: () -> Unit,
                       private val showDialog: (Dialog) -> Unit,
                       private val onNavigate: (Any) -> Unit,
                       private val setDismissAction: (ConfirmAction) -> Unit,
                       private val showSnackbar: (AvatarState) -> Unit) {
    suspend operator fun invoke(event: UiEvent) {
        if (event is ResourceError) {
            val title = context.getString(event.titleRes)
            // A title for which isNull() is true aborts with IllegalArgumentException before any
            // dialog, banner or dismiss action is set.
            if (title.isNull()) {
                throw IllegalArgumentException("Required value was null.")
            }
            showDialog(Dialog(title, context.getString(event.messageRes), context.getString(event.buttonRes), null))
            onNavigate(ShowBannerAction(20, event.action))
            // ResourceError and ServerError both set a dismiss action that runs onFinish, with 16
            // and 17 respectively; UiEvent.Error below sets none.
            setDismissAction(ConfirmAction(onFinish, 16))
        } else if (event is ServerError) {
            // The server text is used as the dialog title as given, with no message string, while
            // the button text is still looked up through context.
            showDialog(Dialog(event.serverMessage, null, context.getString(event.tryAgainButtonText), null))
            onNavigate(ShowBannerAction(22, event.confirmFunction))
            setDismissAction(ConfirmAction(onFinish, 17))
        } else if (event is ShowSnackBar) {
            showSnackbar(AvatarState(-1, event.text, event.message, -1, -1))
        } else if (event is UiEvent.Loading) {
            // The snackbar is shown first, and then onFinish is called at once.
            showSnackbar(AvatarState(0, 2131952214, null, 29))
            onFinish()
        } else if (event is UiEvent.Error) {
            showDialog(Dialog(context.getString(2131952233), context.getString(2131952232), context.getString(2131951808), context.getString(2131951724)))
            onNavigate(ShowBannerAction(21, event.screen))
        } else if (event is UiEvent.Permission) {
            // Granted: launch directly; otherwise explain first or request the permission
            if (permissionGate.isGranted()) {
                launcher.launch(LaunchInputs.create(), null)
            } else if (permissionGate.shouldShowRationale()) {
                showDialog(Dialog(context.getString(2131951886), context.getString(2131951885), context.getString(2131951884), null))
                // After the rationale dialog, onNavigate receives ZeroArgAction(context, 9) in
                // place of a ShowBannerAction.
                onNavigate(ZeroArgAction(context, 9))
            } else {
                permissionGate.launchPermissionRequest()
            }
        } else {
            throw NoWhenBranchMatchedException()
        }
    }
}
