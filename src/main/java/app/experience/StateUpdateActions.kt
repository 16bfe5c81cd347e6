/*
 * Applies one form event to the ExperienceViewModel store, chosen by kind. Kinds 0 to 4 copy the
 * new value into the store, and kinds 0, 3 and 4 then recompute the submit and add-photo
 * enablement. Any other kind treats the argument as a Throwable to report.
 */
package app.experience

import app.errors.BaseViewModel

class StateUpdateActions(
    private val viewModel: ExperienceViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> { val enabled = p1 as Boolean
                // Switching edit mode also resets focusIndex to 0.
                viewModel.emit(viewModel.store.value.copy(isInEditMode = enabled, focusIndex = 0))
                // The second emit reads store.value afresh rather than reusing the first copy, and
                // isFormValid and hasFewItems are called only after the first emit.
                viewModel.emit(
                    viewModel.store.value.copy(
                        submitButtonIsEnabled = viewModel.isFormValid(),
                        addPhotoButtonIsEnabled = viewModel.hasFewItems(),
                    ),
                ) }
            1 -> { val text = p1 as String
                // City and description edits update only the text; the button flags are left
                // unchanged.
                viewModel.emit(viewModel.store.value.copy(city = text)) }
            2 -> { val text = p1 as String
                viewModel.emit(viewModel.store.value.copy(descriptionEditText = text)) }
            3 -> { val currentText = p1 as String
                // Typing resets the selected suggestion
                viewModel.emit(viewModel.store.value.copy(companyNameEditText = currentText, selectedCompanyIndex = -1))
                viewModel.emit(
                    viewModel.store.value.copy(
                        submitButtonIsEnabled = viewModel.isFormValid(),
                        addPhotoButtonIsEnabled = viewModel.hasFewItems(),
                    ),
                ) }
            4 -> { val currentText = p1 as String
                // Typing resets the selected suggestion
                viewModel.emit(viewModel.store.value.copy(titleEditText = currentText, selectedJobTitleIndex = -1))
                viewModel.emit(
                    viewModel.store.value.copy(
                        submitButtonIsEnabled = viewModel.isFormValid(),
                        addPhotoButtonIsEnabled = viewModel.hasFewItems(),
                    ),
                ) }
            else -> { val error = p1 as Throwable
                // Item flags are cleared before the error is shown; both callbacks passed to
                // showError are bound to this view model with kind 0.
                viewModel.clearItemFlags()
                BaseViewModel.showError(error, true, ThreeArgAction(viewModel, 0), TwoArgAction(viewModel, 0)) }
        }
    }
}
