/*
 * Stores the chosen coordinates on the view model, asks mapRepository for the place at that point,
 * and shows the result. On failure it hands the error to handleThrowable.
 */
package app.attachments

import app.attachments.EventCreateViewModel
import app.event.create.EventStepsState
import app.errors.handleThrowable

internal class LoadLocationAddress(
    private val viewModel: EventCreateViewModel,
    private val latitude: Double,
    private val longitude: Double
) {
    suspend operator fun invoke() {
        // Set before the request, so pickedPlace holds these coordinates even when the lookup
        // fails.
        viewModel.pickedPlace = latitude to longitude
        // Coordinates are sent as Double strings, for example 52.5 as "52.5". On success, the
        // location panel and entity are emitted before the next button is checked.
        viewModel.mapRepository.updateProfile(
            first = latitude.toString(),
            second = longitude.toString()
        ).fold(
            onSuccess = { value ->
                viewModel.emit(
                    viewModel.store.value.copy(
                        shouldShowLocationInformation = true,
                        reverseGeocodingViewEntity = value
                    )
                )
                viewModel.emit(
                    viewModel.store.value.copy(
                        secondStepNextButtonIsEnabled = viewModel.isSecondStepValid()
                    )
                )
            },
            onFailure = { throwable ->
                handleThrowable(
                    throwable,
                    true,
                    { message -> viewModel.showErrorMessage(message) },
                    { viewModel.logout() }
                )
            }
        )
    }
}
