/*
 * Submits the four social IDs from the current state through submitCheckIn and sets the submit
 * loading flag for the duration of the call. Success sends SuccessDialogState, which the start
 * collector turns into a done state and onDone. Failure goes to showError with kind 1 actions.
 */
package app.session2

import state5.SuccessDialogState

class SubmitJob(private val viewModel: SessionViewModel) {

    suspend operator fun invoke() {
        viewModel.emit(viewModel.store.value.copy(isSubmitLoading = true))

        // Read after the loading emit, so the snapshot holds the IDs as last written by
        // StateUpdater or the onboarding fetch.
        val state = viewModel.store.value
        viewModel.repository.value
            .submitCheckIn(
                state.instagramIdEditTextText,
                state.facebookIdEditTextText,
                state.youtubeIdEditTextText,
                state.twitterIdEditTextText
            )
            .fold(
                onSuccess = {
                    viewModel.emit(viewModel.store.value.copy(isSubmitLoading = false))
                    viewModel.sendEvent(SuccessDialogState)
                },
                onFailure = { e ->
                    viewModel.emit(viewModel.store.value.copy(isSubmitLoading = false))
                    viewModel.showError(e, false, ErrorAction(viewModel, 1), RetryAction(viewModel, 1))
                }
            )
    }
}
