/*
 * Sends cancelEvent for the loaded event while the confirm-cancellation button is disabled and
 * loading. On failure it re-enables the button and shows an error dialog, with no reload. On
 * success it dismisses any shown error and reloads the details with forceRefresh true. The class
 * wraps the step for launching and ignores scope and completion.
 */
package app.events.details

import app.errors.showError
import app.events5.EventRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private suspend fun LeaveEventCoroutine(vm: EventDetailScreenViewModel) {
    val event = vm.uiState.value.information ?: return
    // The id is captured as a string before any state is emitted.
    val eventInformationId = event.id.toString()
    var currentState = vm.uiState.value
    currentState = currentState.copy(
        isConfirmCancellationButtonEnabled = false
    )
    currentState = currentState.copy(
        isConfirmCancellationButtonLoading = true
    )
    val currentState2 = currentState
    vm.emit(currentState2)
    val result = vm.eventRepository.value.cancelEvent(eventInformationId)
    result.exceptionOrNull()?.let { result ->
        var currentState3 = vm.uiState.value
        currentState3 = currentState3.copy(
            isConfirmCancellationButtonEnabled = true
        )
        currentState3 = currentState3.copy(
            isConfirmCancellationButtonLoading = false
        )
        val currentState4 = currentState3
        vm.emit(currentState4)
        showError(
            result, 
            true,
            { title, message -> vm.showErrorDialog(title, message) },
            { error -> vm.showErrorDialog(error) }
        )
        return
    }
    // Only the success path gets here. The confirm button flags are not reset on this path, so
    // they stay disabled and loading until some later state change.
    vm.dismissError()
    vm.loadEventDetails(
        true
    )
    return
}

/** This step as the screen's actions launch it (EventViewModelAction id 6). */
class LeaveEventCoroutine(
    private val vm: EventDetailScreenViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LeaveEventCoroutine(vm)
    }
}
