package app.signupform

import app.errors3.ErrorDialog

/**
 * Shows a failed delete (kind 0) or load (kind 1) of the certificate as an error dialog whose
 * button tries the same step again.
 */
class RetryAction(
    private val viewModel: SignUpViewModel,
    private val kind: Int,
) : (Int, Int, Int) -> Unit {
    override fun invoke(title: Int, description: Int, tryAgainButtonText: Int) {
        viewModel.sendEvent(
            ErrorDialog(title, description, tryAgainButtonText, retryStep(viewModel, kind), { viewModel.performBackPress() })
        )
    }
}

internal fun retryStep(viewModel: SignUpViewModel, kind: Int): () -> Unit = when (kind) {
    0 -> { { viewModel.launchInContext { AuthCheckHandler(viewModel)() } } }
    else -> { { viewModel.startTokenFetch() } }
}
