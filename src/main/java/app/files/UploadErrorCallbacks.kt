package app.files

import app.errors.BaseViewModel
import dialog.ShowSnackBar

/**
 * A failed step of the about-me save (kind 1: a photo upload): the queue marks are cleared and the
 * error is reported through [RetryCallback] and [DismissErrorCallback] of the same kind.
 */
class PickerCallback(
    private val viewModel: FilesViewModel,
    private val kind: Int
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.clearSelection()
        BaseViewModel.showError(error, true, RetryCallback(viewModel, kind), DismissErrorCallback(viewModel, kind))
    }
}

/**
 * An error mapped to its texts (title, description, button) during the save (kind 1: a photo
 * upload, 2: the gallery update): the save stops and the description is shown as a snackbar.
 */
class RetryCallback(
    private val viewModel: FilesViewModel,
    private val kind: Int
) : (Int, Int, Int) -> Unit {
    override fun invoke(title: Int, description: Int, tryAgainButtonText: Int) {
        viewModel.emit(viewModel.store.value.copy(isSubmitLoading = false))
        viewModel.sendEvent(ShowSnackBar(text = description))
    }
}

/** As [RetryCallback], for an error that carries the server's own message. */
class DismissErrorCallback(
    private val viewModel: FilesViewModel,
    private val kind: Int
) : (String, Int) -> Unit {
    override fun invoke(serverMessage: String, tryAgainButtonText: Int) {
        viewModel.emit(viewModel.store.value.copy(isSubmitLoading = false))
        viewModel.sendEvent(ShowSnackBar(message = serverMessage))
    }
}
