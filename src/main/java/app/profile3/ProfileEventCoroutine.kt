/*
 * Turns each profile UI event into a screen effect: dialogs through showDialog, snack bars through
 * showSnackBar and image preloads through Coil. Dialogs that can be confirmed also register what
 * their confirm button runs, and error dialogs also register what dismissing runs. Under
 * collectLatest, a new event cancels the previous event's handling if it is still suspended.
 */
package app.profile3

import android.content.Context
import app.components.SnackBarData
import app.navigation5.Dialog
import app.ui2.ErrorEffect
import app.ui2.PreLoadNextSlideImageEffect
import app.ui2.ServerErrorEffect
import app.ui2.ShowBlockApproval
import app.ui2.ShowBlockWasSuccessful
import app.ui2.ShowSnackBarEffect
import app.ui2.ShowUnBlockApproval
import app.ui2.ShowUnBlockWasSuccessful
import app.ui2.ShowUnfollowApproval
import app.profile2.UiEvent
import coil.ImageLoader
import coil.request.ImageRequest
import kotlinx.coroutines.flow.FlowCollector
import org.lannera.viwin.R

class ProfileEventCoroutine(
    private val context: Context,
    private val clearState: () -> Unit,
    private val showDialog: (Dialog) -> Unit,
    private val setConfirmAction: (() -> Unit) -> Unit,
    private val setDismissAction: (() -> Unit) -> Unit,
    private val showSnackBar: (SnackBarData) -> Unit,
) : FlowCollector<UiEvent> {

    override suspend fun emit(value: UiEvent) {
        when (value) {
            is ErrorEffect -> {
                // The title, description and button text arrive as string resource ids and are
                // resolved here; the dialog has no cancel button.
                showDialog(
                    Dialog(
                        message = context.getString(value.title),
                        description = context.getString(value.description),
                        approveText = context.getString(value.tryAgainButtonText),
                        cancelText = null
                    )
                )
                // The confirm action calls the effect's function when pressed, and dismissing
                // calls clearState.
                setConfirmAction { value.confirmFunction() }
                setDismissAction { clearState() }
            }
            is ServerErrorEffect -> {
                // Server errors show the server's text as it is, with no description; only the
                // button label comes from a resource.
                showDialog(
                    Dialog(
                        message = value.serverMessage,
                        description = null,
                        approveText = context.getString(value.tryAgainButtonText),
                        cancelText = null
                    )
                )
                setConfirmAction { value.confirmFunction() }
                setDismissAction { clearState() }
            }
            is PreLoadNextSlideImageEffect -> {
                // Each preload builds a new ImageLoader and suspends until the image request
                // finishes; the result is discarded.
                ImageLoader.Builder(context).build().execute(
                    ImageRequest.Builder(context).data(value.imageUrl).build()
                )
            }
            is ShowUnfollowApproval -> {
                // Approval dialogs take the title and description as ready strings and add a
                // cancel button; they set only the confirm action, not the dismiss action.
                showDialog(
                    Dialog(
                        message = value.title,
                        description = value.description,
                        approveText = context.getString(R.string.unfollow),
                        cancelText = context.getString(R.string.cancel)
                    )
                )
                // For the unfollow approval sent by ProfileActionHandler, this confirm is the view
                // model's unfollowUsername.
                setConfirmAction { value.confirmFunction() }
            }
            is ShowBlockApproval -> {
                showDialog(
                    Dialog(
                        message = value.title,
                        description = value.description,
                        approveText = context.getString(R.string.block),
                        cancelText = context.getString(R.string.cancel)
                    )
                )
                // For the block approval sent by ProfileActionHandler, this confirm is a handler
                // in mode 4.
                setConfirmAction { value.confirmFunction() }
            }
            is ShowUnBlockApproval -> {
                showDialog(
                    Dialog(
                        message = value.title,
                        description = value.description,
                        approveText = context.getString(R.string.accept),
                        cancelText = context.getString(R.string.cancel)
                    )
                )
                // The two success dialogs below carry only a close button and register no actions.
                setConfirmAction { value.confirmFunction() }
            }
            is ShowBlockWasSuccessful -> showDialog(
                Dialog(
                    message = value.title,
                    description = value.description,
                    approveText = context.getString(R.string.close),
                    cancelText = null
                )
            )
            is ShowUnBlockWasSuccessful -> showDialog(
                Dialog(
                    message = value.title,
                    description = value.description,
                    approveText = context.getString(R.string.close),
                    cancelText = null
                )
            )
            is ShowSnackBarEffect -> {
                // The text and message come from the effect; the other three arguments are fixed
                // at -1.
                showSnackBar(SnackBarData(-1, value.text, value.message, -1, -1))
            }
        }
    }
}
