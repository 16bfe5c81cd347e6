package app.ui.settings

import app.state.ServerErrorState
import app.state.ShowSnackBarState

class ErrorMessageHandler(
    private val viewModel: NotificationSettingsViewModel,
    private val isConnected: Boolean,
    private val kind: Int
) : (String, Int) -> Unit {
    override fun invoke(message: String, code: Int) {
        // When connected, only a snackbar is shown; otherwise a server error with a retry button
        // is sent.
        val event = if (isConnected) {
            ShowSnackBarState(message = message)
        } else {
            ServerErrorState(
                serverMessage = message,
                tryAgainButtonText = code,
                performAction = viewModel::retryFetchingData,
                confirmFunction = viewModel::retryFetchingData
            )
        }
        viewModel.sendEvent(event)
    }
}
