/*
 * Waits half a second, asks the account repository about the username, and stores the boolean
 * answer in usernameIsValid, adding the exists error message when the answer is false.
 */
package app.login
import org.lannera.viwin.R

import kotlinx.coroutines.delay

class EmailCheckCoroutine(private val viewModel: LoginViewModel, private val value: String) {
    suspend fun run() {
        // A newer keystroke cancels this job during the delay, so only a pause in typing reaches
        // the request.
        delay(500L)
        // A failed result gives null, so no state change is emitted.
        val result = viewModel.repository8.requestToken(value)
        // Only apply the answer if the user has not typed something else meanwhile
        result.getOrNull()?.takeIf {
            viewModel.state.value.usernameEditText == value
        }?.let {
            viewModel.emit(viewModel.state.value.copy(usernameIsValid = it))
            if (!it) {
                viewModel.emit(
                    viewModel.state.value.copy(
                        usernameMessage = R.string.username_exists_error_message
                    )
                )
            }
        }
    }
}
