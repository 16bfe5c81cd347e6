/*
 * Writes each keystroke into the view model's state as a single emitted copy that updates the
 * text, the matching button's enabled flag and its message.
 */
package app.ui.screen2

// Index 0 edits the Stripe Connect field, any other index the close-account field.
class TextChangeHandler(
    private val viewModel: SettingsViewModel,
    private val index: Int
) : (String) -> Unit {

    override fun invoke(
        text: String
    ) {

        return when (index) {

            0 -> {

                // Copying from store.value leaves all other fields as they were. Non-blank text
                // enables the button, so "  " disables it and "a" enables it.
                viewModel.emit(
                    viewModel.store.value.copy(
                        stripeConnectEditTextText = text,
                        stripeConnectButtonIsEnabled = text.isNotBlank(),
                        stripeConnectMessage = 0
                    )
                )
            }

            else -> {

                viewModel.emit(
                    viewModel.store.value.copy(
                        closeAccountEditTextText = text,
                        closeAccountButtonIsEnabled = text.isNotBlank(),
                        closeAccountMessage = -1
                    )
                )
            }
        }
    }
}
