/*
 * Maps one feedback event to UI callbacks: error events become a Dialog plus wrapped confirm and
 * completion actions, and a snackbar event becomes an AvatarState.
 */
package app.ui.settings

import android.content.Context
import app.continuation.ShowBannerAction
import action.ActionFunction
import app.avatar.AvatarState
import feedback.ErrorState
import feedback.FeedbackState
import feedback.ServerErrorState
import feedback.ShowSnackBar
import app.events.ui.InvokeAdapter
import app.navigation5.Dialog

internal suspend fun ShowEventEffect(
    event: FeedbackState,
    context: Context,
    onComplete: ActionFunction,
    onSnackBar: (Dialog) -> Unit,
    onNavigate: (InvokeAdapter) -> Unit,
    onRefresh: (ShowBannerAction) -> Unit,
    onShowMessage: (AvatarState) -> Unit
) {
    when (event) {
        is ErrorState -> {
            // ErrorState carries string resource ids, so the title, description and button text
            // are resolved through the context first.
            onSnackBar(
                Dialog(
                    context.getString(event.title),
                    context.getString(event.description),
                    context.getString(event.tryAgainButtonText),
                    null
                )
            )
            onNavigate(InvokeAdapter(event.confirmFunction))
            onRefresh(ShowBannerAction(onComplete))
        }

        is ServerErrorState -> {
            // A server message is already text, so only the button label is resolved and the
            // description is left null.
            onSnackBar(Dialog(event.serverMessage, null, context.getString(event.tryAgainButtonText), null))
            onNavigate(InvokeAdapter(event.confirmFunction))
            onRefresh(ShowBannerAction(onComplete))
        }

        is ShowSnackBar -> {
            // The resource id and text fill the second and third positions; the rest are -1.
            onShowMessage(AvatarState(-1, event.text, event.message, -1, -1))
        }
    }
}
