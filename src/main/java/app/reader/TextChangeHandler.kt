/*
 * Builds the text-change callbacks for the form fields. Each copies the current state with the new
 * text and resets the matching message to -1. The username callback also restarts the title check.
 */
package app.reader

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

object TextChangeHandler {

    /**
     * Both name fields reset the same fullNameMessage, so editing either one clears a message
     * shown for the full name.
     */
    fun firstname(viewModel: ReaderViewModel): (String) -> Unit = { currentText ->
        viewModel.emit(viewModel.state.value.copy(firstnameEditText = currentText, fullNameMessage = -1))
    }

    fun lastname(viewModel: ReaderViewModel): (String) -> Unit = { currentText ->
        viewModel.emit(viewModel.state.value.copy(lastnameEditText = currentText, fullNameMessage = -1))
    }

    /** Also cancels the running username check and starts one for the new text. */
    fun username(viewModel: ReaderViewModel): (String) -> Unit = { currentText ->
        viewModel.emit(viewModel.state.value.copy(usernameEditText = currentText, usernameMessage = -1))
        viewModel.scope?.cancel()
        viewModel.scope = viewModel.viewModelScope.launch { CheckTitleJob(currentText, viewModel).execute() }
    }
}
