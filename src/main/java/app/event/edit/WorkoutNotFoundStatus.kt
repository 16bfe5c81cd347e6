package app.event.edit

import app.ui.event.ShowSnackBar

/**
 * The fee lookup's error handler, handed the error's title, message and button texts (string ids):
 * it shows the message. Its one caller (kind 2) has already reset the form's state.
 */
internal class WorkoutNotFoundStatus(private val viewModel: EventEditViewModel, @Suppress("UNUSED_PARAMETER") kind: Int) : (Int, Int, Int) -> Unit {
    override fun invoke(title: Int, message: Int, button: Int) {
        viewModel.sendEvent(ShowSnackBar(text = message))
    }
}
