/*
 * Turns each ErrorEvent into UI callbacks, resolving string resource ids through the Context
 * before building a Dialog for onMessage. In the dialog branches, onMessage is called before
 * onDialog, which gets a ShowErrorAction that carries the event's confirmFunction. The two
 * error-style branches then pass a ShowBannerAction that wraps onDismiss to onNavigate.
 * ShowSnackBar is the one branch that goes only to onAction, as an AvatarState.
 */
package app.share.controller
import org.lannera.viwin.R

import android.content.Context
import app.continuation.ShowBannerAction
import app.continuation.ShowErrorAction
import app.error.ErrorDialogState
import app.error.ErrorEvent
import app.error.RemoveFollowerApprovalDialog
import app.error.ServerError
import app.error.ShowSnackBar
import app.navigation5.Dialog
import app.avatar.AvatarState

/**
 * Each callback takes exactly one kind of object: onMessage a Dialog, onDialog a ShowErrorAction,
 * onNavigate a ShowBannerAction and onAction an AvatarState, while onDismiss is only forwarded
 * inside the banner.
 */
internal class SkillEffectHandler(
    private val context: Context,
    private val onMessage: (Dialog) -> Unit,
    private val onDialog: (ShowErrorAction) -> Unit,
    private val onNavigate: (ShowBannerAction) -> Unit,
    private val onDismiss: () -> Unit,
    private val onAction: (AvatarState) -> Unit,
) {
    suspend fun handle(event: ErrorEvent) {
        when (event) {
            is ErrorDialogState -> {
                // The event holds resource ids rather than text, so all three strings are looked
                // up here in the Context's current locale.
                val title = context.getString(event.title)
                val description = context.getString(event.description)
                val tryAgainButtonText = context.getString(event.tryAgainButtonText)

                onMessage(
                    Dialog(
                        title,
                        description,
                        tryAgainButtonText,
                        null
                    )
                )

                // ErrorDialogState, ServerError and RemoveFollowerApprovalDialog each pass a
                // different fixed number into ShowErrorAction and ShowBannerAction.
                onDialog(ShowErrorAction(25, event.confirmFunction))
                onNavigate(ShowBannerAction(onDismiss, 19))
            }

            is ServerError -> {
                // The server's message is already text, so it becomes the title as is, with no
                // description.
                val tryAgainButtonText = context.getString(event.tryAgainButtonText)
                onMessage(
                    Dialog(
                        event.serverMessage,
                        null,
                        tryAgainButtonText,
                        null
                    )
                )
                onDialog(ShowErrorAction(23, event.confirmFunction))
                onNavigate(ShowBannerAction(onDismiss, 18))
            }

            is ShowSnackBar -> {
                // The event's text and message fill the two middle slots, and -1 fills each
                // numeric slot.
                onAction(
                    AvatarState(
                        -1,
                        event.text,
                        event.message,
                        -1,
                        -1
                    )
                )
            }

            is RemoveFollowerApprovalDialog -> {
                // Only this branch supplies a dismiss button, and it sends no banner to
                // onNavigate.
                val title = context.getString(R.string.remove_item_from_followers)
                val confirmText = context.getString(R.string.yes)
                val dismissText = context.getString(R.string.no)

                onMessage(
                    Dialog(
                        title,
                        event.message,
                        confirmText,
                        dismissText
                    )
                )

                onDialog(ShowErrorAction(24, event.confirmFunction))
            }
        }
    }
}
