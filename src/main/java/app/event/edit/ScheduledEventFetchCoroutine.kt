/*
 * Waits 700 ms, then fetches fee information for the given id while showing a calculating state
 * with back and save disabled.
 */
package app.event.edit

import app.events5.EventRepository
import app.ui.event.EditEventScreenState
import kotlinx.coroutines.delay

//Fetch Scheduled Events
suspend  fun EventEditViewModel.fetchScheduledEvent(unique_id : String) {
    // Being a suspend call, cancellation during the wait skips the request entirely.
    delay(700)
    emit( store.value.copy(
        backButtonIsEnabled = false,
        saveButtonIsEnabled = false,
        feeIsCalculating = true,
        feeIsNotAvailable = false
    ))
    val result = eventRepository.value.getFeeInformation(unique_id)
    // On failure the fee is cleared and marked unavailable before showError gets a kind-2 handler,
    // which only shows a snackbar. Return skips onSuccess.
    result.onFailure {
        emit( store.value.copy(
            backButtonIsEnabled = true,
            saveButtonIsEnabled = isFormValid(),
            feeIsCalculating = false,
            feeIsNotAvailable = true,
            feeInformationViewEntity = null
        ) )

        showError(
            it , true, WorkoutNotFoundStatus(this , 2) , MessageEffectHandler(this , 2) )
        return
    }.onSuccess { it ->
        emit(
            store.value.copy(
            backButtonIsEnabled = true,
            saveButtonIsEnabled = isFormValid(),
            feeIsCalculating = false,
            feeInformationViewEntity = it
        ))
    }
}
