/*
 * Holds the change-password screen state, which starts with empty fields, no loading, a disabled
 * button and -1 (no message) for each field, and sends DialogState events. The effect classes read
 * store and repository and emit changed copies of the state. This class adds the blank check that
 * enables the button, a resubmit action and a reset of the password fields.
 */
package profile.edit

import app.account.ChangePasswordState
import app.account.DialogState
import app.errors.BaseViewModel
import app.account2.AuthDependency
import kotlinx.coroutines.flow.MutableStateFlow
import ui.binding.Injector

class ProfileViewModel : BaseViewModel<ChangePasswordState, DialogState>(
    MutableStateFlow(
        ChangePasswordState(
            currentPasswordEditText = "",
            newPasswordEditText = "",
            confirmPasswordEditText = "",
            emailEditText = "",
            isSubmitLoading = false,
            isInformationFetcherLoading = false,
            isChangeButtonEnabled = false,
            currentPasswordMessage = -1,
            newPasswordMessage = -1,
            confirmPasswordMessage = -1
        )
    )
) {

    /**
     * Obtained through Injector, and the effects read it with .value to call fetchUsername and
     * changePassword.
     */
    val repository = Injector.inject(clazz = AuthDependency::class.java)

    /**
     * Returns true only when each of the three texts has a non-whitespace character; length and
     * matching are checked only on submit by ValidateProfileEffect.
     */
    fun isFormValid(): Boolean {
        val dialog = store.value
        return dialog.currentPasswordEditText.isNotBlank() && dialog.newPasswordEditText.isNotBlank() &&
                dialog.confirmPasswordEditText.isNotBlank()
    }

    /** Submits the form again (the retry of an error dialog). */
    fun handleClickAction() {
        // Each call builds a new ValidateProfileEffect, which reads whatever the store holds at
        // that moment.
        launchInContext { ValidateProfileEffect(this@ProfileViewModel)() }
    }

    /** Clears the three password fields and their messages. */
    fun reset() {
        // The email text and both loading flags are kept; the button is disabled because every
        // password field becomes empty.
        emit(
            store.value.copy(
                currentPasswordEditText = "",
                newPasswordEditText = "",
                confirmPasswordEditText = "",
                isChangeButtonEnabled = false,
                currentPasswordMessage = -1,
                newPasswordMessage = -1,
                confirmPasswordMessage = -1
            )
        )
    }
}
