/*
 * Writes the lowercased username input into the form state with its message cleared, then cancels
 * any pending availability check and starts a new one on the I/O dispatcher.
 */
package app.login

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.Locale

class EmailChangeCoroutine(private val viewModel: LoginViewModel, private val text: String) {
    suspend fun run() {
        val value = viewModel.state.value
        val lowercaseTerm = text.lowercase(Locale.ROOT)
        // The check receives the same lowercased text, so its equality test against
        // usernameEditText can match.
        val copiedString = text.lowercase(Locale.ROOT)
        // -1 is the form's "no message" value, the same one ValidateFormCoroutine writes for
        // passing checks.
        viewModel.emit(
            value.copy(
                usernameEditText = lowercaseTerm,
                usernameMessage = -1
            )
        )
        // Only the check for the latest input is kept running
        viewModel.job?.cancel(null)
        viewModel.job = viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
            EmailCheckCoroutine(viewModel, copiedString).run()
        }
    }
}
