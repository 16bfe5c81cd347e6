/*
 * Turns each invite result event into UI callbacks. Error events become a Dialog whose resource
 * ids are resolved through the context, with the confirm call handed to onNavigationEffect and a
 * dismiss step handed to onEffect. An avatar event shows no dialog and passes an AvatarState to
 * onSuccess. As a suspend function type, an instance can be passed straight to collectLatest, as
 * InviteStartAction does.
 */
package app.invites
import org.lannera.viwin.R

import android.content.Context
import app.avatar.AvatarState
import app.dialog.ErrorDialog
import app.dialog.ErrorMessageDialog
import app.dialog.AvatarDialog
import app.dialog.UserUnblockedSuccessfullyDialog
import app.dialog.InviteResultEvent
import app.navigation5.Dialog

class EventEffectCollector(
    private val context: Context,
    private val onDialog: (Dialog) -> Unit,
    private val onNavigationEffect: (() -> Unit) -> Unit,
    private val onEffect: (() -> Unit) -> Unit,
    private val dismissDialog: () -> Unit,
    private val onSuccess: (dispose: AvatarState) -> Unit
) : suspend (InviteResultEvent) -> Unit {
    override suspend fun invoke(event: InviteResultEvent) {
        when (event) {
            is ErrorDialog -> {
                onDialog(
                    Dialog(
                        title = context.getString(event.title),
                        description = context.getString(event.description),
                        negativeButtonText = null,
                        positiveButtonText = context.getString(event.tryAgainButtonText)
                    )
                )
                // The confirm call is wrapped in a lambda, so it runs only when the navigation
                // callback invokes it.
                onNavigationEffect { event.confirmFunction() }
                onEffect(dismissDialog)
            }

            is ErrorMessageDialog -> {
                onDialog(
                    Dialog(
                        title = event.title,
                        description = null,
                        negativeButtonText = null,
                        positiveButtonText = context.getString(event.buttonText)
                    )
                )
                onNavigationEffect { event.confirmFunction() }
                // Unlike ErrorDialog, dismissal here happens only when popUpToHome is true; the
                // title is already a string and is not looked up.
                onEffect { if (event.popUpToHome) dismissDialog() }
            }

            is AvatarDialog -> {
                // Only the avatar id and name come from the event; the other three fields are
                // filled with -1.
                onSuccess(
                    AvatarState(-1, event.avatarId, event.avatarName, -1, -1)
                )
            }

            is UserUnblockedSuccessfullyDialog -> onDialog(
                Dialog(
                    title = event.title,
                    description = context.getString(R.string.unblock_success),
                    positiveButtonText = context.getString(R.string.ok),
                    negativeButtonText = null
                )
            )
        }
    }
}
