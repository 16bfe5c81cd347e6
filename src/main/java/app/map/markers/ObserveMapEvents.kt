package app.map.markers

import android.content.Context
import app.avatar.AvatarState
import app.base.ErrorState
import app.base.NavigateResult
import app.base.ServerErrorState
import app.base.SnackBarState
import app.continuation.ShowBannerAction
import app.editor.CallbackWrapper
import app.navigation5.Dialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * Observes map events from the view model.
 * Handles different types of events and triggers corresponding actions.
 *
 * @param viewModel The view model providing events.
 * @param context The context used to resolve string resources.
 * @param launchDialogue Lambda to launch a dialogue with supplied arguments.
 * @param standardLaunch Lambda receiving the confirm action of a dialogue.
 * @param dismissFunction Lambda receiving the dismiss action of a dialogue.
 * @param triggerSearch Lambda invoked when a navigation result arrives.
 * @param launchBanner Lambda to show a banner.
 */
suspend fun observeMapEvents(
    viewModel: MapViewModel, context: Context,
    launchDialogue: (Any?) -> Unit,
    standardLaunch: (Any?) -> Unit,
    dismissFunction: (Any?) -> Unit,
    triggerSearch: () -> Unit,
    launchBanner: (AvatarState) -> Unit
) {
    viewModel.fetchNeededInformation()
    // collectLatest drops an event's handling when a newer one arrives, but these handlers never
    // suspend, so each one runs to completion.
    // A failed reverse geocode comes on the errors flow and shows as the same dialog.
    merge(viewModel.events, viewModel.errors.map { error ->
        error.serverMessage?.let { ServerErrorState(it, error.tryAgainButtonText, error.onTryAgain) }
            ?: ErrorState(error.title, error.description, error.tryAgainButtonText, error.onTryAgain)
    }).collectLatest { event ->
        when (event) {
            is ErrorState -> {
                val title = context.getString(event.title)
                requireNotNull(title)
                val description = context.getString(event.description)
                val confirmText = context.getString(event.tryAgainButtonText)

                // The dialog gets resolved text; its confirm and dismiss actions are handed over
                // separately right after.
                launchDialogue(Dialog(title, description, confirmText))

                standardLaunch(CallbackWrapper(event.confirmFunction))
                // Dismissing the dialog is wired to triggerSearch through ShowBannerAction.
                dismissFunction(ShowBannerAction(triggerSearch))
            }

            is ServerErrorState -> {
                val serverMessage = event.serverMessage
                val confirmText = context.getString(event.tryAgainButtonText)

                // The server message is shown as-is, with no title resource.
                launchDialogue(Dialog(serverMessage, confirmText = confirmText))

                standardLaunch(CallbackWrapper(event.confirmFunction))
                dismissFunction(ShowBannerAction(triggerSearch))
            }

            is NavigateResult -> triggerSearch()

            is SnackBarState -> {
                val message = event.message
                val messageId = event.text

                // The event's text is passed as the banner's time field.
                val banner = AvatarState(
                    message = message,
                    time = messageId
                )

                launchBanner(banner)
            }
        }
    }
}
