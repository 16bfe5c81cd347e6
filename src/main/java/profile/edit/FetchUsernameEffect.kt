/*
 * Fills the email field from the repository's fetchUsername result unless the field already holds
 * meaningful text, and sets a loading flag while the fetch runs.
 */
package profile.edit

import app.ui3.isMeaningful

class FetchUsernameEffect(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke() {
        if (viewModel.store.value.emailEditText.isMeaningful()) {
            return
        }

        viewModel.emit(
            viewModel.store.value.copy(
                isInformationFetcherLoading = true
            )
        )
        val email = viewModel.repository.value.fetchUsername()
        // Copies the current store.value again rather than an earlier snapshot, so only the email
        // and the loading flag are overwritten after the suspended fetch.
        viewModel.emit(
            viewModel.store.value.copy(
                emailEditText = email,
                isInformationFetcherLoading = false
            )
        )
    }
}
