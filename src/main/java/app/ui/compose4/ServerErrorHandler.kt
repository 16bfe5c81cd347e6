package app.ui.compose4

import app.experience.model.ShowServerErrorDialog

/**
 * Shows the server's own message for a failed load (kind 1) or delete (kind 0) of the experience,
 * with a button that tries the same step again.
 */
internal class ServerErrorHandler(
    private val viewModel: ScreenViewModel,
    private val kind: Int,
) : (String, Int) -> Unit {
    override fun invoke(serverMessage: String, tryAgainButtonText: Int) {
        viewModel.emit(ShowServerErrorDialog(serverMessage, tryAgainButtonText, retryAction(viewModel, kind)))
    }
}
