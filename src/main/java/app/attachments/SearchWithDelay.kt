/*
 * Waits 700 ms, then fetches fee information for the query and updates the fee flags, the fee
 * entity and the next button. On success the entity is stored. On failure it is cleared,
 * feeIsNotAvailable is set and the error goes to handleThrowable.
 */
package app.attachments

import app.attachments.EventCreateViewModel
import app.event.create.EventStepsState
import app.errors.handleThrowable
import kotlinx.coroutines.delay

internal class SearchWithDelay(
    private val viewModel: EventCreateViewModel,
    private val query: String
) {
    suspend operator fun invoke() {
        // delay is cancellable, so if the running coroutine is cancelled during this pause, no
        // state changes and no request is made.
        delay(700)
        // Before the request, the next button is disabled and feeIsNotAvailable is reset, so a
        // previous failure flag is cleared while calculating.
        viewModel.emit(
            viewModel.store.value.copy(
                secondStepNextButtonIsEnabled = false,
                secondStepNextButtonIsLoading = false,
                feeIsCalculating = true,
                feeIsNotAvailable = false
            )
        )
        // In both branches the fee flags are emitted first and isSecondStepValid is called
        // afterwards. On failure, handleThrowable runs last.
        viewModel.eventRepository.getFeeInformation(query).fold(
            onSuccess = {
                viewModel.emit(
                    viewModel.store.value.copy(
                        feeIsCalculating = false,
                        feeInformationViewEntity = it
                    )
                )
                viewModel.emit(
                    viewModel.store.value.copy(
                        secondStepNextButtonIsEnabled = viewModel.isSecondStepValid(),
                        secondStepNextButtonIsLoading = true
                    )
                )
            }, onFailure = { throwable ->
                viewModel.emit(
                    viewModel.store.value.copy(
                        feeIsCalculating = false,
                        feeIsNotAvailable = true,
                        feeInformationViewEntity = null
                    )
                )
                viewModel.emit(
                    viewModel.store.value.copy(
                        secondStepNextButtonIsEnabled = viewModel.isSecondStepValid()
                    )
                )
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
