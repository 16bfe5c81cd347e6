/*
 * Checks the typed email and, if it passes, asks the repository whether a profile exists for it. A
 * true result sends LoginState, and false sends the complete-profile navigation event with the
 * email and a null token.
 */
package app.dispatch
import org.lannera.viwin.R

import android.util.Patterns
import app.authstate.NavigateToCompleteProfileScreen
import app.authstate.LoginState
import app.ui3.isMeaningful

class EmailValidationCoroutine(private val viewModel: AuthViewModel) {
    suspend operator fun invoke() {
        val emailEditText = viewModel.store.value.emailEditText
        if (!(emailEditText.isMeaningful() && Patterns.EMAIL_ADDRESS.matcher(emailEditText).matches())) {
            // A rejected input only sets the error message; the loading flag stays as it was and
            // the repository is not called.
            viewModel.emit(viewModel.store.value.copy(emailErrorMessage = R.string.emailIsNotValid))
        } else {
            // -1 is the initial state's value, so this clears any error shown earlier for the
            // field.
            viewModel.emit(
                viewModel.store.value.copy(
                    continueButtonIsLoading = true,
                    emailErrorMessage = -1
                )
            )
            val currentEmail = viewModel.store.value.emailEditText
            val result = viewModel.repository10.value.fetchProfile(currentEmail)
            if (result.isSuccess) {
                if (result.getOrThrow())viewModel.sendEvent(LoginState)
                else viewModel.sendEvent(
                    NavigateToCompleteProfileScreen(
                        currentEmail,
                        null
                    )
                )
                viewModel.emit(viewModel.store.value.copy(continueButtonIsLoading = false))
            } else {
                // This cannot be null because isFailure was checked. Loading is turned off before
                // showError so the button is usable while the error is shown.
                val errorMessage = result.exceptionOrNull()!!
                viewModel.emit(viewModel.store.value.copy(continueButtonIsLoading = false))

                viewModel.showError(errorMessage,true,IndexedFunction3(viewModel, 0)::invoke,IndexedFunction2(viewModel, 0)::invoke)
            }
        }

    }
}
