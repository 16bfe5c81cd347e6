/*
 * Confirms the typed username after a half-second delay by setting usernameIsValid in the view
 * model's state. A username equal to currentUsername is valid without a request. Any other title
 * goes to requestToken, and the answer is stored only if it is non-null and matches the text still
 * in the field.
 */
package app.reader
import org.lannera.viwin.R

import kotlinx.coroutines.delay

internal class CheckTitleJob(
    private val title: String,
    private val viewModel: ReaderViewModel,
) {
    suspend fun execute() {
        delay(500L)

        if (title == viewModel.store.value.currentUsername) {
            val data = viewModel.store.value

            val store = data.copy(usernameIsValid = true)

            viewModel.emit(store)

            return
        }

        viewModel.dictionary.value.requestToken(title).onSuccess { usernameIsValid ->
            if (usernameIsValid != null && viewModel.store.value.usernameEditText == title) {
                val data = viewModel.store.value

                val store = data.copy(usernameIsValid = usernameIsValid)

                viewModel.emit(store)

                if (usernameIsValid == false) {
                    val store = viewModel.store.value

                    viewModel.emit(store.copy(usernameMessage = R.string.this_username_is_already_taken))
                }
            }
        }
    }
}
