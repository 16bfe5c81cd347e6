package app.event.edit

import androidx.compose.runtime.Composer
import runtime.RecomposeScopeImplKt.updateChangedFlags
import app.ui3.EventEditScreen
import app.ui.event.EditEventScreenState
import app.ui.event.ShowSnackBar

/**
 * A two-argument callback whose behaviour is chosen by kind. Kinds 0, 1 and 3 restore the edit
 * controls and show the input string in a snackbar. Kind 2 only shows the snackbar. Any other
 * kind, including the default 4, renders EventEditScreen's content with the input as the Composer.
 */
class MessageEffectHandler(
    val viewModel: EventEditViewModel,
    val kind: Int = 4
) : Function2<Any?, Any?, Unit> {
    
    /**
     * Casts are unchecked against kind, so mismatched argument types throw ClassCastException.
     */
    override  fun invoke(input: Any?, target: Any?) {
        when (kind){
            // Re-enables back and the location button, clears submitLoadingState and recomputes
            // both photo-add flags before the snackbar is sent.
            0 -> {
                val location = input as String
                val status_code = target as Int
                viewModel.emit(
                    viewModel.store.value.copy(
                    backButtonIsEnabled = true,
                    submitLoadingState = false,
                    addPhotoButtonIsEnabled = viewModel.canAddOtherListItem(),
                    addGatheringSpotPhotoButtonIsEnabled = viewModel.canAddListItem(),
                    addLocationButtonIsEnabled = true
                ))
                val h0 = ShowSnackBar(message =location)
                viewModel.sendEvent(h0)
            }
            1 -> {
                val location = input as String
                val status_code = target as Int
                viewModel.emit(
                    viewModel.store.value.copy(
                    backButtonIsEnabled = true,
                    submitLoadingState = false,
                    addPhotoButtonIsEnabled = viewModel.canAddOtherListItem(),
                    addGatheringSpotPhotoButtonIsEnabled = viewModel.canAddListItem(),
                    addLocationButtonIsEnabled = true
                ))
                val h0 = ShowSnackBar(message =location)
                viewModel.sendEvent(h0)
            }
            // Kind 2 leaves screen state unchanged and only sends the message.
            2 -> {
                val location = input as String
                val status_code = target as Int
                val h0 = ShowSnackBar(message =location)
                viewModel.sendEvent(h0)
            }
            3 -> {
                val location = input as String
                val status_code = target as Int
                viewModel.emit(
                    viewModel.store.value.copy(
                    backButtonIsEnabled = true,
                    submitLoadingState = false,
                    addPhotoButtonIsEnabled = viewModel.canAddOtherListItem(),
                    addGatheringSpotPhotoButtonIsEnabled = viewModel.canAddListItem(),
                    addLocationButtonIsEnabled = true
                ))
                val h0 = ShowSnackBar(message =location)
                viewModel.sendEvent(h0)
            }
            else -> {
                // In this branch target must be an Int, though only the Composer and viewModel are
                // passed on.
                val it = input as Composer
                val property_id = target as Int
                EventEditScreen.content(viewModel, it , updateChangedFlags(1))
            }


        }
        return Unit
    }
}
