/*
 * Validates the password form held in the view model's store and writes field errors back when
 * validation fails. Otherwise it submits the password with the stored token and email through the
 * authentication repository. Outcomes reach the screen as events whose retry action is
 * changeButtonClicked, and isLoading is raised for the request and lowered on every exit after
 * that.
 */
package app.certificates.addedit

import app.nav.ShowErrorEvent

import app.nav.PasswordChangeState

import app.nav.ShowDialogEvent

import app.nav.ShowPasswordUpdatedAndGoBack

internal suspend fun validateAndSubmitEffect(viewModel: AddEditCertificateViewModel) {
    val state: PasswordChangeState = viewModel.store.value
    var isValid: Boolean

    val passwordError: Int
    if (state.password.isBlank()) {
        isValid = false
        passwordError = 2131952137
    } else {
        // Only the password check assigns isValid and later checks can only clear it, so this
        // check must stay first.
        isValid = true
        passwordError = -1
    }

    var confirmError = -1
    if (state.confirmPassword.isBlank()) {
        confirmError = 2131951787
        isValid = false
    }

    // The mismatch and length checks run only when both fields are non-blank, and they override
    // the confirm error. Equal "abc"/"abc" fails the length check (3 < 8), while
    // "abcdefgh"/"abcdefgX" fails the mismatch check.
    if (!state.password.isBlank() && !state.confirmPassword.isBlank() && state.password != state.confirmPassword) {
        isValid = false
        confirmError = 2131952177
    } else if (!state.password.isBlank() && !state.confirmPassword.isBlank() && state.password.length < 8) {
        isValid = false
        confirmError = 2131952173
    }

    if (!isValid) {
        viewModel.emit(state.copy(isSubmitEnabled = isValid, passwordErrorResId = passwordError, confirmPasswordErrorResId = confirmError))
    }

    if (!isValid) return

    val current: PasswordChangeState = viewModel.store.value
    viewModel.emit(current.copy(isLoading = true))

    val email: String? = viewModel.store.value.email
    val token: String? = viewModel.store.value.token

    // Without a token or email no request is made; instead a dialog offers a retry and loading is
    // cleared.
    if (token == null || email == null) {
        viewModel.sendEvent(
            ShowDialogEvent(
                2131952267,
                2131952202,
                2131952782,
                viewModel::changeButtonClicked
            )
        )
        viewModel.emit(viewModel.store.value.copy(isLoading = false))
        return
    }

    val repository = viewModel.authenticationRepository

    val result = repository.updateSettings(
        password = current.password,
        confirmPassword = current.confirmPassword,
        token = token,
        email = email
    )

    // On success the state is rebuilt from the snapshot taken before loading began.
    result.fold(
        onSuccess = {
            viewModel.emit(current.copy(isLoading = false))
            viewModel.sendEvent(ShowPasswordUpdatedAndGoBack())
        },
        onFailure = { error ->
            viewModel.emit(
                viewModel.store.value.copy(isLoading = false)
            )

            viewModel.showError(
                throwable = error,
                showDialog = false,
                onTryAgain = { title, description, button -> viewModel.sendEvent(ShowDialogEvent(title, description, button, viewModel::changeButtonClicked)) },
                onConfirm = { message, button -> viewModel.sendEvent(ShowErrorEvent(message, button, viewModel::changeButtonClicked)) }
            )
        }
    )
}
