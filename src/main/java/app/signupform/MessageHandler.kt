package app.signupform

import app.errors3.ServerError

/**
 * Shows the server's own message for a failed delete (kind 0) or load (kind 1) of the
 * certificate, with a button that tries the same step again.
 */
class MessageHandler(
    private val viewModel: SignUpViewModel,
    private val kind: Int,
) : (String, Int) -> Unit {
    override fun invoke(serverMessage: String, tryAgainButtonText: Int) {
        viewModel.sendEvent(ServerError(serverMessage, tryAgainButtonText, retryStep(viewModel, kind)))
    }
}
