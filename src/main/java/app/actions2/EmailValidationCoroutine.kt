/*
 * Checks the email and password in the current sign-in state. If either fails, it writes per-field
 * messages back into the state. Otherwise it sets loginButtonIsLoading, registers the device with
 * the entered credentials, and clears the flag on both outcomes. Success sends SignInSuccess.
 * Failure goes through BaseViewModel.showError, which reports through showAvatar or showError.
 */
package app.actions2
import org.lannera.viwin.R

import android.util.Patterns
import app.account2.AccountRepository
import app.errors.BaseViewModel
import app.ui3.isMeaningful
import app.ui3.isNotMeaningful
import login.state.SignInSuccess

class EmailValidationCoroutine(
    private val viewModel: SignInViewModel
) {
    suspend fun invoke() {
        val currentState = viewModel.store.value
        val email = currentState.emailEditText
        // The email passes only if it is meaningful and matches the platform email pattern.
        val emailValid = email.isMeaningful() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
        // The variable is true when the password text is not meaningful, so a true value marks the
        // password as failing.
        val passwordValid = currentState.passwordEditText.isNotMeaningful()

        when {
            !emailValid || passwordValid -> {
                val newState = currentState.copy(
                    emailMessage = if (emailValid) -1 else R.string.invalid_email,
                    passwordMessage = if (passwordValid) R.string.invalid_email_or_password else -1
                )
                viewModel.emit(
                    value = newState
                )
            }

            else -> {
                viewModel.emit(
                    value = currentState.copy(
                        loginButtonIsLoading = true
                    )
                )
                // The cast requires the injected AuthDependency to be an AccountRepository.
                val result =
                    (viewModel.authRepository as AccountRepository).registerDevice(
                        email = currentState.emailEditText,
                        password = currentState.passwordEditText
                    )
                val exception = result.exceptionOrNull()
                if (exception == null) {
                    // The state is re-read instead of reusing currentState, so field edits made
                    // while the request ran are kept.
                    viewModel.emit(
                        value = viewModel.store.value.copy(
                            loginButtonIsLoading = false
                        )
                    )
                    viewModel.sendEvent(
                        event = SignInSuccess
                    )
                } else {
                    viewModel.emit(
                        value = viewModel.store.value.copy(
                            loginButtonIsLoading = false
                        )
                    )
                    BaseViewModel.showError(
                        exception = exception,
                        success = true,
                        sendAuthErrorResponse = viewModel::showAvatar,
                        sendGenericErrorResponse = viewModel::showError
                    )
                }
            }
        }
    }
}
