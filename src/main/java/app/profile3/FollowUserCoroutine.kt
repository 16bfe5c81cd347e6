/*
 * Runs the repository's muteUser call for the viewed profile and routes the outcome: success runs
 * the supplied follow-up or, without one, reloads the profile; failure drops the busy flag and
 * shows a retryable error.
 */
package app.profile3

class FollowUserCoroutine(
    private val viewModel: ProfileViewModel,
    private val onSuccess: (() -> Unit)?,
) {
    suspend operator fun invoke() {
        val username = viewModel.store.value.profileUsername ?: return
        // ProfileActionHandler's block flow sets the busy state itself before passing a follow-up,
        // so the state is set here only when there is no follow-up.
        if (onSuccess == null) {
            viewModel.setState(
                viewModel.store.value.copy(shouldClearData = false, isDoingServerAction = true)
            )
        }
        viewModel.repository.muteUser(username).fold(
            onSuccess = {
                // Without a follow-up action the profile is reloaded instead
                if (onSuccess == null) viewModel.setProcessing(refreshPosts = true)
                else onSuccess()
            },
            onFailure = { e ->
                viewModel.setState(
                    viewModel.store.value.copy(shouldClearData = true, isDoingServerAction = false)
                )
                viewModel.showError(
                    e,
                    true,
                    { viewModel.setProcessing(refreshPosts = true) },
                    { viewModel.setProcessing(refreshPosts = false) }
                )
            }
        )
    }
}
