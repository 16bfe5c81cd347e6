/*
 * Turns a failed fetch into a UI state and sends it to the view model. When offline it sends a
 * snackbar with the message. Otherwise it sends a server error dialog that uses code as its button
 * text, and both confirm and dismiss call retryFetchingData.
 */
package app.events.ui

import app.ui.state.ServerErrorState
import app.ui.state.ShowSnackBarState
import app.ui.state.UiState

internal class RetryErrorHandler(
    private val errorSink: EventListViewModel,
    private val offline: Boolean,
    private val kind: Int
) : Function2<String, Int, Unit> {
    override fun invoke(message: String, code: Int) {
        val page: UiState

        if (offline) {
            page = ShowSnackBarState(
                text = null,
                message = message
            )
        } else {
            page = ServerErrorState(
                serverMessage = message,
                tryAgainButtonText = code,
                confirmFunction = errorSink::retryFetchingData,
                dismissFunction = errorSink::retryFetchingData
            )
        }

        errorSink.sendEvent(page)
    }
}
