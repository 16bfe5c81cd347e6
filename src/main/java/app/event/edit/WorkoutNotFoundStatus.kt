package app.event.edit

import app.ui.event.EditEventScreenState
import app.ui.event.ShowSnackBar

/**
 * An error handler handed the error's title, message and button texts (string ids), as
 * ViewModelTripleAction: it shows the message; any kind but 2 first frees the form's buttons.
 */
internal class WorkoutNotFoundStatus(private val viewModel: EventEditViewModel, private val kind: Int) : (Int, Int, Int) -> Unit {
    override fun invoke(title: Int, message: Int, button: Int) {
        if (kind != 2) viewModel.emit(
            (viewModel.store.value as EditEventScreenState).copy(
                backButtonIsEnabled = true, submitLoadingState = false, addPhotoButtonIsEnabled = viewModel.canAddOtherListItem(),
                addGatheringSpotPhotoButtonIsEnabled = viewModel.canAddListItem(), addLocationButtonIsEnabled = true,
            )
        )
        viewModel.sendEvent(ShowSnackBar(text = message))
    }
}
