/*
 * Turns view model events into UI actions. ProfileCompleted runs onLoading, and the two error
 * events become dialogs built from string resources. A permission event takes one of three paths.
 * When the PermissionUtils check holds, the launcher starts; otherwise a rationale dialog is shown
 * and the settings action is passed to the navigator; failing both, the permission request is
 * launched. Any other event type throws NoWhenBranchMatchedException, so every event sent on this
 * stream needs a branch here.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.login
import org.lannera.viwin.R

import app.navigation5.Dialog
import app.navigation5.Screen
import app.ui3.NavigationUtils
import app.core2.PermissionUtils
import profile3.ProfileCompleted
import profile3.ProfileState
import profile3.ResourceError
import profile3.ServerError
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import lambdas.PermissionGate
import lambdas.launchPermissionRequest
import lambdas.shouldShowRationale
import settings.OpenSettingsAction
import state.PermissionState

class ResultDispatcher(
    private val onLoading: () -> Unit,
    private val connectivity: PermissionGate,
    private val errorSink: ActivityResultLauncher<PickVisualMediaRequest>,
    private val dialogHost: (Dialog) -> Unit,
    private val context: Context,
    private val navigator: (() -> Unit) -> Unit
) : (Any?) -> Unit {

    override fun invoke(state: Any?) {
        when (state) {
            is ProfileCompleted -> onLoading.invoke()
            is PermissionState -> {
                // Checked first, so when it holds neither the rationale dialog nor the permission
                // request happens.
                if (PermissionUtils.verifyNoVpnOrIps(connectivity)) {
                    val screen = NavigationUtils.settingsRequest()
                    errorSink.launch(screen, null)
                } else if (connectivity.shouldShowRationale()) {
                    // Explain why the permission is needed before leaving the screen
                    val displayName = context.getString(R.string.error_title)
                    val orderNumber = context.getString(R.string.offline_error_message)
                    val targetState2 = context.getString(R.string.try_again)
                    // The rationale dialog reuses the generic error title, the offline message and
                    // the try-again label.
                    dialogHost.invoke(Dialog(displayName, orderNumber, targetState2, null))
                    val screen = OpenSettingsAction(context, 12)
                    navigator.invoke(screen)
                } else {
                    // Reached only when the check is false and no rationale is needed, so the
                    // system prompt is shown directly.
                    connectivity.launchPermissionRequest()
                }

            }
            is ResourceError -> {
                // Title, message and button all arrive as resource ids and are resolved with the
                // context.
                val message = context.getString(state.titleRes)
                val paymentAmount = context.getString(state.messageRes)
                val cartID = context.getString(state.buttonTextRes)
                val dialog = Dialog(message, paymentAmount, cartID, null)
                dialogHost.invoke(dialog)
            }
            is ServerError -> {
                // The server's own text is used as is and the second dialog field is null; only
                // the button label comes from resources.
                val message = state.serverMessage
                val paymentAmount = context.getString(state.tryAgainButtonText)
                val number = Dialog(message, null, paymentAmount, null)
                dialogHost.invoke(number)
            }
            else -> throw NoWhenBranchMatchedException()
        }

    }
}
