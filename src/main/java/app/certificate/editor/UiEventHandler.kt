/*
 * Turns each screen event into UI work: a dialog through showDialog, an AvatarState through
 * onError, a wrapped action through onAction or onDismiss, or a call to onFinished. Dialog texts
 * are string resources resolved with the given Context, except a ServerErrorState title, which is
 * shown as received. A PermissionState instead checks the PermissionGate and may launch the
 * settings request. An event of any type not listed matches no branch and is ignored.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.certificate.editor
import org.lannera.viwin.R

import activity.ActivityLauncher
import android.content.Context
import app.ui.card.ConfirmAction as IndexedAction
import app.ui.card.ConfirmAction as DismissAction
import app.ui.card.ConfirmAction as NavigateAction
import app.navigation5.Dialog
import lambdas.PermissionGate
import app.avatar.AvatarState
import app.ui3.NavigationUtils
import app.core2.PermissionUtils
import settings.OpenSettingsAction
import state.ActionRequiredState
import state.DismissState
import state.DispatchingErrorState
import app.screenstate.ErrorState
import state.NoConnectionState
import state.PermissionState
import app.screenstate.ScreenState
import app.screenstate.ServerErrorState
import app.ui.state6.SnackBarState
import state.TimeoutState

class UiEventHandler(
	private val connectivity: PermissionGate,
	private val context: Context,
	private val launcher: ActivityLauncher,
	private val onFinished: () -> Unit,
	private val showDialog: (Dialog) -> Unit,
	private val onAction: (Any?) -> Unit,
	private val onDismiss: (Any?) -> Unit,
	private val onError: (Any?) -> Unit
) : suspend (Any) -> Unit {

	override suspend fun invoke(event: Any) {
		when (event) {
			is ErrorState -> {
				showDialog(
					Dialog(
						title = context.getString(event.titleRes),
						text = context.getString(event.textRes),
						confirmText = context.getString(event.confirmTextRes),
						dismissText = null
					)
				)

				// The action is forwarded only when it is non-null, and closeOnConfirm
				// additionally passes onFinished, wrapped with index 0, to onDismiss.
				event.action?.let { onAction(IndexedAction(23, it)) }

				if (event.closeOnConfirm) {
					onDismiss(NavigateAction(onFinished, 0))
				}
			}
			is ServerErrorState -> {
				showDialog(
					Dialog(
						title = event.title,
						text = null,
						confirmText = context.getString(event.confirmTextRes),
						dismissText = null
					)
				)
				// Unlike the ErrorState branch, this forwards the action even when it is null and
				// always hands onFinished to onDismiss.
				onAction(IndexedAction(22, event.action))
				onDismiss(DismissAction(onFinished, 29))
			}
			is SnackBarState -> {
				// The message is passed both as a resource and as text, with the remaining
				// AvatarState fields set to -1.
				onError(
					AvatarState(
						fanState = -1,
						titleResource = event.messageRes,
						title = event.message,
						counterText = -1,
						counterState = -1
					)
				)
			}
			is NoConnectionState -> {
				// Connection loss and timeout show a fixed message and then call onFinished at
				// once, with no dialog.
				onError(AvatarState(titleResource = R.string.connection_lost_check_connection))
				onFinished()
			}
			is TimeoutState -> {
				onError(AvatarState(titleResource = R.string.connection_timeout_check_connection))
				onFinished()
			}
			is DismissState -> onFinished()
			is ActionRequiredState -> {
				showDialog(
					Dialog(
						title = context.getString(R.string.action_required),
						text = context.getString(R.string.action_required_description),
						confirmText = context.getString(R.string.agree_and_confirm),
						dismissText = context.getString(R.string.dismiss)
					)
				)
				onAction(IndexedAction(24, event.request))
			}
			is DispatchingErrorState -> {
				showDialog(
					Dialog(
						title = context.getString(R.string.processing_error),
						text = context.getString(R.string.processing_error_description),
						confirmText = context.getString(R.string.retry),
						dismissText = context.getString(R.string.dismiss)
					)
				)
				onAction(IndexedAction(21, event.action))
			}
			is PermissionState -> {
				// Three outcomes, checked in order: if verifyNoVpnOrIps passes, the settings
				// request is launched directly; if the gate is loaded, a dialog offers settings;
				// otherwise the gate is told to update its user state and nothing is shown.
				if (PermissionUtils.verifyNoVpnOrIps(connectivity)) {
					launcher.launch(NavigationUtils.settingsRequest(), null)
				} else if (connectivity.isLoaded()) {
					showDialog(
						Dialog(
							title = context.getString(R.string.action_unavailable),
							text = context.getString(R.string.action_unavailable_description),
							confirmText = context.getString(R.string.settings),
							dismissText = null
						)
					)
					onAction(OpenSettingsAction(context, 16))
				} else {
					connectivity.updateUserState()
				}
			}
		}
	}

}
