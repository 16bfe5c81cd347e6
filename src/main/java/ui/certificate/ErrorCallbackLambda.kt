/*
 * Builds an error callback that turns a message and a code into a feedback event sent through the
 * view model.
 */
package ui.certificate

import feedback.FeedbackState
import feedback.ServerErrorState
import feedback.ShowSnackBar

fun errorCallback(viewModel: CertificateViewModel, useSnackBar: Boolean): (String, Int) -> Unit = { message, code ->
    val errorState: FeedbackState = when (useSnackBar) {
        true -> ShowSnackBar(message = message)
        // Both function arguments are retryFetchingData, so either dialog action retries the
        // fetch.
        false -> ServerErrorState(
            message,
            code,
            viewModel::retryFetchingData,
            viewModel::retryFetchingData
        )
    }
    viewModel.sendEvent(event = errorState)
}
