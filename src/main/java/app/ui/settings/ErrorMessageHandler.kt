/*
 * Adapts a view model into a (String, Int) error callback: the message and a string-resource code
 * become a feedback event sent through sendEvent.
 */
package app.ui.settings

import feedback.ServerErrorState
import feedback.ShowSnackBar

class ErrorMessageHandler(
    private val viewModel: NotificationSettingsViewModel,
    private val isConnected: Boolean,
    private val kind: Int
) : (String, Int) -> Unit {
    override fun invoke(message: String, code: Int) {
        // Online, only the message is shown; offline, both the retry and dismiss buttons re-fetch
        // the data.
        val event = if (isConnected) {
            ShowSnackBar(message = message)
        } else {
            ServerErrorState(
                serverMessage = message,
                tryAgainButtonText = code,
                confirmFunction = viewModel::retryFetchingData,
                dismissFunction = viewModel::retryFetchingData
            )
        }
        viewModel.sendEvent(event)
    }
}
