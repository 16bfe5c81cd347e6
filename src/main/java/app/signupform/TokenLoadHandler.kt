package app.signupform

import app.certificate.CertificateInformationViewEntity
import app.errors.BaseViewModel

/**
 * Retrieve the full [CertificateInformationViewEntity] for the currently-selected certificate id
 *
 * 1. If no certificate is selected → bail out early
 * 2. Flip `isLoading = true` so the UI can show an on-going loader
 * 3. Call the back-end through the repository
 * 4. On success → store the new entity in the state and turn the loader off
 * 5. On failure → show an error
 */
class TokenLoadHandler(private val viewModel: SignUpViewModel) {

    /**
     * State is re-read after the repository call, so changes made while it ran are kept. details
     * and isLoading change in one update, so the UI never sees new details while the loader is
     * still on. The failure path leaves isLoading as it is.
     */
    suspend operator fun invoke() {
        /* 1. Nothing selected yet? --------------------------------------------- */
        val id = viewModel.state.value.selectedCertificateId ?: return

        /* 2. Tell the UI we started ------------------------------------------- */
        viewModel.updateState(viewModel.state.value.copy(isLoading = true))

        /* 3. Ask the data-layer ----------------------------------------------- */
        viewModel.authRepository.value
            .getCertificate(id)
            .fold(
                onSuccess = { entity ->
                    /* 4. Persist the freshly loaded data ------------------------ */
                    if (viewModel.state.value.selectedCertificateId == id) {
                        viewModel.updateState(viewModel.state.value.copy(details = entity, isLoading = false))
                    }
                },
                onFailure = { error ->
                    /* 5. Show an error ------------------------------------------ */
                    BaseViewModel.showError(
                        error,
                        false,
                        RetryAction(viewModel, 1),
                        MessageHandler(viewModel, 1)
                    )
                }
            )
    }
}
