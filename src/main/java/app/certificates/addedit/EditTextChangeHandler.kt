/*
 * Applies each text edit to one of the two password fields in the view model's store, clears that
 * field's error, and then recomputes whether submit is enabled.
 */
package app.certificates.addedit

// Mode 0 edits the password, any other mode the password confirmation
class EditTextChangeHandler(
    val viewModel: AddEditCertificateViewModel,
    val mode: Int
) : Function1<String, Unit> {
    override fun invoke(currentText: String) {
        when (mode) {
            0 -> {
                viewModel.emit(viewModel.store.value.copy(password = currentText, passwordErrorResId = -1))
                // Submit is enabled only when both fields are non-blank; e.g. password "abc" with
                // a blank confirmation gives false.
                viewModel.emit(viewModel.store.value.copy(isSubmitEnabled = !viewModel.store.value.password.isBlank() && !viewModel.store.value.confirmPassword.isBlank()))
            }

            else -> {
                viewModel.emit(viewModel.store.value.copy(confirmPassword = currentText, confirmPasswordErrorResId = -1))
                viewModel.emit(viewModel.store.value.copy(isSubmitEnabled = !viewModel.store.value.password.isBlank() && !viewModel.store.value.confirmPassword.isBlank()))
            }
        }
    }
}
