/*
 * Validates the entered email, asks the repository to check it and reports the outcome to the
 * screen as an event sent through the view model.
 */
package emailflow

import app.auth2.DialogEvent
import app.auth2.EmailSubmitted
import app.auth2.ServerError
import app.core.AppException
import app.errors.BaseViewModel
import org.lannera.viwin.R
import app.ui3.isNotMeaningful

internal class VerifyEmailCoroutine(private val viewModel: EmailViewModel) {

    suspend operator fun invoke() {
        // A true result means the field has no meaningful input, so the code shows a prompt
        // message and returns before any loading or repository call.
        val isLocalValid = viewModel.store.value.emailEditText.isNotMeaningful()

        if (isLocalValid) {
            viewModel.emit(
                viewModel.store.value.copy(
                    emailMessage = R.string.please_enter_your_email_address
                )
            )
            return
        }
        viewModel.emit(
            viewModel.store.value.copy(
                isLoading = true
            )
        )
        val call = ( viewModel.repository).checkFlag(viewModel.store.value.emailEditText)
        val e1 = call.exceptionOrNull()
        // Loading is cleared before branching, so it is reset after both a success and a failure.
        viewModel.emit(
            viewModel.store.value.copy(
                isLoading = false
            )
        )
        if (e1 == null) {
            viewModel.sendEvent(EmailSubmitted)
        } else {
            // An error becomes either a DialogEvent built from three resource values or a
            // ServerError that carries the message and an OK button.
            BaseViewModel.showError(
                e1,
                true,
                { title, description, button -> viewModel.sendEvent(DialogEvent(title, description, button)) },
                { message, _ ->
                    viewModel.sendEvent(ServerError(message, R.string.ok))
                }
            )
        }
    }
}
