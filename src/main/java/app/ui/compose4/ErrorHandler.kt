package app.ui.compose4

import app.experience.model.ShowErrorDialog

/**
 * Shows a failed load (kind 1) or delete (kind 0) of the experience as an error dialog whose
 * button tries the same step again.
 */
internal class ErrorHandler(
    private val viewModel: ScreenViewModel,
    private val kind: Int,
) : (Int, Int, Int) -> Unit {
    override fun invoke(title: Int, description: Int, tryAgainButtonText: Int) {
        viewModel.emit(ShowErrorDialog(title, description, tryAgainButtonText, retryAction(viewModel, kind)))
    }
}

internal fun retryAction(viewModel: ScreenViewModel, kind: Int): () -> Unit = when (kind) {
    0 -> { { viewModel.deleteBrivoLor() } }
    else -> { { viewModel.refresh() } }
}
