package errorhandling

import app.alerts.AlertViewModel
import app.hobbies.state.ServerErrorState

/**
 * Receives a server error's message and button text and sends it to the hobbies screen as a
 * dialog whose button retries the load; a failed refresh keeps the screen on dismissal.
 */
class ErrorHandler(
    private val viewModel: AlertViewModel,
    private val isRefreshing: Boolean,
) : (String, Int) -> Unit {

    override fun invoke(serverMessage: String, tryAgainButtonText: Int) {
        viewModel.sendEvent(
            ServerErrorState(
                serverMessage = serverMessage,
                tryAgainButtonText = tryAgainButtonText,
                shouldPopBackStackOnDismiss = !isRefreshing,
                confirmFunction = viewModel::retryFetchingData,
            )
        )
    }
}
