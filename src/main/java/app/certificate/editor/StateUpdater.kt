/*
 * Applies one edited value from the certificate form to the view model's store, choosing the
 * target field by an index fixed at construction. Each branch copies the current store state with
 * the new value and emits it. The title, issuing organization and checkbox branches then emit a
 * second copy that recomputes hasRequiredFields from hasFewPages() and isStarEventInviteVisible
 * from hasRequiredFields().
 */
package app.certificate.editor

// Selects by [repository] which screen field the received value updates.
class StateUpdater(val viewModel: CertificateViewModel, val repository: Int) : (Any?) -> Unit {

	override fun invoke(value: Any?) {
		// Indexes 0 to 4 cast the value to String or Boolean, and a value of another type throws
		// ClassCastException; any other index casts it to Throwable.
		when (repository) {
			0 -> {
				val organizationName = value as String
				viewModel.emit(
					viewModel.store.value.copy(
						credentialURLEditText = organizationName
					)
				)
			}
			1 -> {
				val organizationId = value as String
				viewModel.emit(
					viewModel.store.value.copy(
						descriptionEditText = organizationId
					)
				)
			}
			2 -> {
				val certificateId = value as String
				val certificateIdBefore = viewModel.store.value
				viewModel.emit(
					certificateIdBefore.copy(
						titleEditText = certificateId,
						titleEditTextMessage = -1
					)
				)
				// Re-reads the store so the second copy starts from what the first emit left;
				// copying the earlier snapshot would drop the edit if emit replaces store.value.
				val current = viewModel.store.value
				val requiredFieldsFilled = viewModel.hasRequiredFields()
				viewModel.emit(
					current.copy(
						hasRequiredFields = viewModel.hasFewPages(),
						isStarEventInviteVisible = requiredFieldsFilled
					)
				)
			}
			3 -> {
				val vendorCertificateName = value as String
				val vendorCertificateNameBefore = viewModel.store.value
				viewModel.emit(
					vendorCertificateNameBefore.copy(
						issuingOrganizationEditText = vendorCertificateName,
						issuingOrganizationEditTextMessage = -1
					)
				)
				val current = viewModel.store.value
				val requiredFieldsFilled = viewModel.hasRequiredFields()
				viewModel.emit(
					current.copy(
						hasRequiredFields = viewModel.hasFewPages(),
						isStarEventInviteVisible = requiredFieldsFilled
					)
				)
			}
			4 -> {
				val isChecked = value as Boolean
				val isCheckedBefore = viewModel.store.value
				viewModel.emit(
					isCheckedBefore.copy(
						isChecked = isChecked,
						checkedError = 0
					)
				)
				val current = viewModel.store.value
				val requiredFieldsFilled = viewModel.hasRequiredFields()
				viewModel.emit(
					current.copy(
						hasRequiredFields = viewModel.hasFewPages(),
						isStarEventInviteVisible = requiredFieldsFilled
					)
				)
			}
			else -> {
				// The selection is reset before the error is shown.
				val error = value as Throwable
				viewModel.resetSelection()
				viewModel.showError(error, true, ViewModelAction(viewModel, 1), ErrorHandler(viewModel, 1))
			}
		}
	}
}
