package app.session2

import app.ui.state5.ErrorDialog

/**
 * Receives a failed fetch (kind 0) or save (kind 1) of the social links as title, description and
 * button text and shows it as a dialog. A failed fetch leaves the screen on dismiss; a failed save
 * saves again on the button.
 */
class ErrorAction(private val viewModel: SessionViewModel, val kind: Int) : (Int, Int, Int) -> Unit {

    override fun invoke(title: Int, description: Int, tryAgainButtonText: Int) {
        viewModel.sendEvent(
            ErrorDialog(title, description, tryAgainButtonText, retry(viewModel, kind), shouldPopBackStackOnDismiss = kind == 0)
        )
    }
}

/** The dialog button of a failed save runs the save again; that of a failed fetch does nothing. */
internal fun retry(viewModel: SessionViewModel, kind: Int): () -> Unit =
    if (kind == 1) {
        { viewModel.launchInContext { SubmitJob(viewModel)() } }
    } else {
        {}
    }
