package app.profile3

/**
 * Opens the profile of [username]: stores it as the viewed profile and loads that profile (with
 * the signed-in user's own id).
 */
class UsernameActionCoroutine(
    private val viewModel: ProfileViewModel,
    private val username: String,
) {
    suspend operator fun invoke() {
        viewModel.setState(viewModel.store.value.copy(profileUsername = username))
        loadCoroutine(viewModel, false)
    }
}
