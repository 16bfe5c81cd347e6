/*
 * Checks the change-password form on submit and, if it passes, sends the change to the repository
 * and reports the outcome as an event. A failed check writes string-resource ids into the message
 * fields, disables the button and stops before any network call. A success clears the loading flag
 * and sends ProfileSuccessEvent. A failure clears the flag and lets BaseViewModel.showError
 * produce either a ServerError, whose confirm action resets the fields, or a ProfileErrorEvent,
 * whose confirm action submits again.
 */
package profile.edit
import org.lannera.viwin.R

import app.account.ProfileSuccessEvent
import app.account.ProfileErrorEvent
import app.account.ServerError
import app.ui.card.ConfirmAction
import app.errors.BaseViewModel

class ValidateProfileEffect(private val viewModel: ProfileViewModel) {

    suspend operator fun invoke() {
        val oldData = viewModel.store.value
        var isFormValid = true
        // -1 stands for no message, and each check below may overwrite it, so the last check that
        // applies to a field decides its message.
        var currentPasswordMessage = -1
        var newPasswordMessage = -1
        var confirmPasswordMessage = -1

        // Passwords need at least 8 characters
        if (oldData.currentPasswordEditText.isBlank()) {
            currentPasswordMessage = R.string.no_password
            isFormValid = false
        } else if (oldData.currentPasswordEditText.length < 8) {
            currentPasswordMessage = R.string.password_must_have
            isFormValid = false
        }

        // The new password gets only a blank check here; its length is checked below together with
        // the confirmation, and that message goes to confirmPasswordMessage.
        if (oldData.newPasswordEditText.isBlank()) {
            newPasswordMessage = R.string.no_password
            isFormValid = false
        }

        if (oldData.confirmPasswordEditText.isBlank()) {
            confirmPasswordMessage = R.string.confirm_password
            isFormValid = false
        }

        // A mismatch is checked before length: new "abc" with confirm "abcd" gives
        // invalid_password, while new "abc" with confirm "abc" gives password_must_have.
        if (oldData.newPasswordEditText.isNotBlank() && oldData.confirmPasswordEditText.isNotBlank()
            && oldData.newPasswordEditText != oldData.confirmPasswordEditText
        ) {
            confirmPasswordMessage = R.string.invalid_password
            isFormValid = false
        } else if (oldData.newPasswordEditText.isNotBlank() && oldData.confirmPasswordEditText.isNotBlank()
            && oldData.newPasswordEditText.length < 8
        ) {
            confirmPasswordMessage = R.string.password_must_have
            isFormValid = false
        }

        if (!isFormValid) {
            // Fields that passed are written back as -1, which clears any message left from an
            // earlier submit.
            viewModel.emit(
                value = oldData.copy(
                    isChangeButtonEnabled = false,
                    currentPasswordMessage = currentPasswordMessage,
                    newPasswordMessage = newPasswordMessage,
                    confirmPasswordMessage = confirmPasswordMessage
                )
            )
            return
        }

        val newData = viewModel.store.value
        // The loading flag goes up before the suspending changePassword call and is cleared in
        // both result branches.
        viewModel.emit(
            value = newData.copy(
                isSubmitLoading = true
            )
        )
        val serverResult = viewModel.repository.value.changePassword(
            currentPassword = newData.currentPasswordEditText,
            newPassword = newData.newPasswordEditText,
            passwordConfirmation = newData.confirmPasswordEditText
        )

        // Both branches clear isSubmitLoading before sending an event. Success builds its state
        // from newData, taken before the request, and failure builds it from the current store. Of
        // the error details, ServerError uses only the server message and ProfileErrorEvent uses
        // the title, description and button ids.
        serverResult.fold(
            onSuccess = {
                viewModel.emit(
                    newData.copy(
                        isSubmitLoading = false
                    )
                )
                viewModel.sendEvent(
                    event = ProfileSuccessEvent()
                )
            },
            onFailure = { error ->
                viewModel.emit(
                    value = viewModel.store.value.copy(
                        isSubmitLoading = false
                    )
                )

                BaseViewModel.showError(
                    error,
                    false,
                    serverErrorHappened = { message, _ ->
                        viewModel.sendEvent(
                            event = ServerError(
                                serverMessage = message,
                                tryAgainButtonText = R.string.ok,
                                confirmFunction = ConfirmAction(viewModel::reset)
                            )
                        )
                    },
                    normalErrorHappened = { title, description, button ->
                        viewModel.sendEvent(
                            event = ProfileErrorEvent(
                                title, description, button,
                                ConfirmAction(viewModel::handleClickAction)
                            )
                        )
                    }
                )
            }
        )

    }
}
