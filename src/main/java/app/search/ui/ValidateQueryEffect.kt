/*
 * Checks that both fields hold text and, if so, submits them to the repository while a loading
 * flag is set. Failures go through showError, which gets builders for ErrorState and ServerError
 * events; success sends SuccessState, and these are the three types SearchResultEffect handles.
 */
package app.search.ui

import app.state2.AddHobbyScreenState
import app.state2.ErrorState
import app.state2.ServerError
import app.ui.screen2.ActionDispatcher
import app.state.SuccessState

class ValidateQueryEffect(
    private val viewModel: SearchViewModel,
) {
    suspend fun invoke() {
        val uiState: AddHobbyScreenState = viewModel.store.value
        val nameMessage: Int
        val emojiMessage: Int
        var isValid = true
        // Both fields are checked before anything is emitted, so a name "Chess" with a blank emoji
        // sets only emojiMessage while nameMessage stays -1.
        if (uiState.nameEditTextText.isBlank()) {
            nameMessage = 2131952192
            isValid = false
        } else {
            nameMessage = -1
        }
        if (uiState.emojiEditTextText.isBlank()) {
            emojiMessage = 2131952193
            isValid = false
        } else {
            emojiMessage = -1
        }
        if (!isValid) {
            // Invalid input disables the add button and also makes the emoji field visible, with
            // one message per blank field.
            viewModel.emit(uiState.copy(addButtonIsEnabled = false, emojiEditTextShouldBeVisible = true, emojiMessage = emojiMessage, nameMessage = nameMessage))
        }
        if (isValid) {
            val model: SearchViewModel = viewModel
            model.emit(model.store.value.copy(isSubmitLoading = true))
            val searchResult = model.repository.value.search(
                model.store.value.nameEditTextText,
                model.store.value.emojiEditTextText,
            )
            val exceptionOrNull = searchResult.exceptionOrNull()
            if (exceptionOrNull != null) {
                // Both branches clear the loading flag before sending the event, copying the
                // current state rather than uiState so edits made while the search was suspended
                // are kept.
                model.emit(model.store.value.copy(isSubmitLoading = false))
                model.showError(exceptionOrNull, false, { title, description, button -> model.sendEvent(ErrorState(title, description, button, ActionDispatcher(6, model))) }, { message, button -> model.sendEvent(ServerError(message, button, confirmFunction = ActionDispatcher(7, model))) })
            } else {
                model.emit(model.store.value.copy(isSubmitLoading = false))
                val success = SuccessState
                model.sendEvent(success)
            }
        }
    }
}
