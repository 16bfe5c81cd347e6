/*
 * A text-change callback bound to one password field by index: 0 is the current password, 1 is the
 * new one and any other value is the confirmation. It stores the text, resets that field's message
 * to -1 and then recomputes whether the change button is enabled.
 */
package profile.edit

class ProfileTextChangeHandler(
    private val viewModel: ProfileViewModel,
    private val fieldIndex: Int
) : (String) -> Unit {
    override fun invoke(currentText: String) {

        when (fieldIndex) {
            0 -> viewModel.emit(
                viewModel.store.value.copy(
                    currentPasswordEditText = currentText,
                    currentPasswordMessage = -1
                )
            )

            1 -> viewModel.emit(
                viewModel.store.value.copy(
                    newPasswordEditText = currentText,
                    newPasswordMessage = -1
                )
            )

            else -> viewModel.emit(
                viewModel.store.value.copy(
                    confirmPasswordEditText = currentText,
                    confirmPasswordMessage = -1
                )
            )
        }

        // This runs after the field update because isFormValid reads the field texts from
        // store.value.
        viewModel.emit(
            viewModel.store.value.copy(
                isChangeButtonEnabled = viewModel.isFormValid()
            )
        )
    }
}
