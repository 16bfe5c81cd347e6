package app.session2

import app.ui.state5.ServerErrorDialog

/**
 * Receives the server's message of a failed fetch (kind 0) or save (kind 1) of the social links
 * and shows it as a dialog, like [ErrorAction].
 */
class RetryAction(private val viewModel: SessionViewModel, val kind: Int) : (String, Int) -> Unit {

    override fun invoke(serverMessage: String, tryAgainButtonText: Int) {
        viewModel.sendEvent(
            ServerErrorDialog(serverMessage, tryAgainButtonText, retry(viewModel, kind), shouldPopBackStackOnDismiss = kind == 0)
        )
    }
}
