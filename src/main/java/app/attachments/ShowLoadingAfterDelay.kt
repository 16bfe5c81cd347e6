/*
 * Hides the location panel at once, waits 500 ms, then clears the geocoded address and
 * re-evaluates the next button.
 */
package app.attachments

import app.attachments.EventCreateViewModel
import app.event.create.EventStepsState
import kotlinx.coroutines.delay

internal class ShowLoadingAfterDelay(
    private val viewModel: EventCreateViewModel
) {
    suspend operator fun invoke() {
        viewModel.emit(viewModel.store.value.copy(shouldShowLocationInformation = false))
        // The old address stays in state for this half second while the panel is already hidden.
        delay(500)
        viewModel.emit(viewModel.store.value.copy(reverseGeocodingViewEntity = null))
        viewModel.emit(viewModel.store.value.copy(secondStepNextButtonIsEnabled = viewModel.isSecondStepValid()))
    }
}
