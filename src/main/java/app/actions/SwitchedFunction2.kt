package app.actions

import app.dialog.ErrorMessageDialog
import app.error.ServerError
import app.invites.InviteViewModel
import app.share.controller.ShareController
import app.ui.card.ConfirmAction

/**
 * Receives a server error's message and button text and sends it to the receiver's screen as a
 * dialog whose button retries the load; flag marks a failed refresh, whose dismissal keeps the
 * screen. caseIndex selects the receiver's type: 10 is ShareController, 13 is InviteViewModel.
 */
class SwitchedFunction2(
    private val receiver: Any,
    private val flag: Boolean,
    private val caseIndex: Int,
) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        val serverMessage = first as String
        val tryAgainButtonText = second as Int
        when (caseIndex) {
            10 -> {
                val viewModel = receiver as ShareController
                viewModel.sendEvent(
                    ServerError(
                        serverMessage = serverMessage,
                        tryAgainButtonText = tryAgainButtonText,
                        shouldPopBackStackOnDismiss = !flag,
                        confirmFunction = viewModel::retryFetchingData,
                        dismissFunction = viewModel::retryFetchingData,
                    )
                )
            }
            13 -> {
                val viewModel = receiver as InviteViewModel
                viewModel.sendEvent(
                    ErrorMessageDialog(serverMessage, tryAgainButtonText, !flag, ConfirmAction(13, viewModel::retryFetchingData))
                )
            }
            else -> throw UnsupportedOperationException("SwitchedFunction2 has no case $caseIndex")
        }
    }
}
