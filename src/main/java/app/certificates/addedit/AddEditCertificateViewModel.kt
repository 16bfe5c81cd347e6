/*
 * Holds the password-change form state, starting blank with both error fields at -1, submit
 * disabled and no token or email.
 */
package app.certificates.addedit

import app.account2.AuthDependency

import app.errors.BaseViewModel

import app.nav.PasswordChangeState

import kotlinx.coroutines.flow.MutableStateFlow

class AddEditCertificateViewModel(
    val authenticationRepository: AuthDependency
) :
    BaseViewModel<PasswordChangeState, Any>(
        MutableStateFlow(
            PasswordChangeState(
                passwordErrorResId = -1,
                confirmPasswordErrorResId = -1,
                password = "",
                confirmPassword = "",
                isSubmitEnabled = false,
                isLoading = false,
                token = null,
                email = null,
            )
        )
    ) {

    /**
     * Also passed as the retry action of the dialogs validateAndSubmitEffect sends, so a retry
     * reruns the whole validation.
     */
    fun changeButtonClicked() {
        launchInContext { validateAndSubmitEffect(this@AddEditCertificateViewModel) }
    }
}
