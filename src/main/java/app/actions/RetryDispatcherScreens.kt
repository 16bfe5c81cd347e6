package app.actions

import app.alerts.AlertViewModel
import app.callback.Callback
import app.dialog.ErrorDialog
import app.errors.BaseViewModel
import app.hobbies.state.ErrorState
import app.hobbies.state.SnackBarState
import app.invites.InviteViewModel
import app.share.controller.ShareController
import app.ui.card.ConfirmAction

/**
 * The kinds of the merged dispatcher in RetryDispatcher.java (not yet in the build) that the built
 * code constructs: 3 (followers, ShareController), 6 (invites, InviteViewModel) and the default
 * branch (hobbies, AlertViewModel). Each receives an error's title, description and button text
 * and sends either a snack bar (withoutRetry) or an error dialog whose button retries the load.
 * Move these branches into RetryDispatcher.java and delete this file once that file compiles.
 */
class RetryDispatcher(
    @JvmField val viewModel: BaseViewModel<*, *>,
    @JvmField val withoutRetry: Boolean,
    @JvmField val kind: Int,
) : (Int, Int, Int) -> Unit {

    constructor(viewModel: BaseViewModel<*, *>, withoutRetry: Boolean) : this(viewModel, withoutRetry, 7)

    override fun invoke(first: Int, second: Int, third: Int) {
        when (kind) {
            3 -> {
                val target = viewModel as ShareController
                target.sendEvent(
                    if (withoutRetry) {
                        app.error.ShowSnackBar(text = first)
                    } else {
                        app.error.ErrorDialogState(first, second, third, Callback(target::retryFetchingData), Callback(target::retryFetchingData))
                    }
                )
            }
            6 -> {
                val target = viewModel as InviteViewModel
                target.sendEvent(
                    if (withoutRetry) {
                        app.dialog.AvatarDialog(first, null)
                    } else {
                        ErrorDialog(first, second, third, ConfirmAction(1, target::retryFetchingData))
                    }
                )
            }
            0, 1, 2, 4, 5 -> throw UnsupportedOperationException("RetryDispatcher kind $kind is in RetryDispatcher.java")
            else -> {
                val target = viewModel as AlertViewModel
                target.sendEvent(
                    if (withoutRetry) {
                        SnackBarState(text = first)
                    } else {
                        ErrorState(first, second, third, confirmFunction = target::retryFetchingData)
                    }
                )
            }
        }
    }
}
