/*
 * Forwards the stored enabled flag to fetchProfile as its state argument.
 */
package app.login.actions

class ToggleCoroutine(
    private val viewModel: ProfileViewModel,
    private val enabled: Boolean
) {
    suspend operator fun invoke() {
        viewModel.fetchProfile(state = enabled)
    }
}
