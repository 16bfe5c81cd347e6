package app.signupform

import app.certificate.details.AuthOk
import app.errors.BaseViewModel

/**
 * Deletes the certificate that was previously selected by the user
 *
 * 1. If no certificate is currently selected, bail out early
 * 2. Mark the screen as loading
 * 3. Call the repository
 * 4. On success → emit [AuthOk]
 * 5. On error → reset the loading flag and show a full-screen error
 */
class AuthCheckHandler(private val viewModel: SignUpViewModel) {

    /**
     * When nothing is selected, it returns before isLoading is touched. Only the failure path
     * below clears isLoading again.
     */
    suspend operator fun invoke() {
        /* 1. Short-circuit if nothing is selected ------------------------------ */
        val id = viewModel.state.value.selectedCertificateId ?: return

        /* 2. UI busy indicator on ---------------------------------------------- */
        viewModel.updateState(viewModel.state.value.copy(isLoading = true))

        /* 3. Talk to the back-end ---------------------------------------------- */
        viewModel.authRepository.value
            .deleteCertificate(id)
            .fold(
                onSuccess = {
                    /* 4. Report the deletion ------------------------------------- */
                    viewModel.sendEvent(AuthOk)
                },
                onFailure = { error ->
                    /* 5. Revert busy flag and show the error --------------------- */
                    viewModel.updateState(viewModel.state.value.copy(isLoading = false))
                    BaseViewModel.showError(
                        error,
                        true,
                        RetryAction(viewModel, 0),
                        MessageHandler(viewModel, 0)
                    )
                }
            )
    }
}
