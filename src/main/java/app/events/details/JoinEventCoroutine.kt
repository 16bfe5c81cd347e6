/*
 * Calls joinEvent for the loaded event and shows deletingEventIsLoading while the request runs. On
 * success it sends Close. On failure it clears the flag and shows an error dialog. The class wraps
 * the step for launching and ignores both scope and completion.
 */
package app.events.details

import app.errors.showError
import app.events5.EventRepository
import app.events.screens.Close
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun JoinEventCoroutine(vm: EventDetailScreenViewModel) {
    // Without loaded information the step returns before setting any flag.
    val event = vm.uiState.value.information ?: return
        var currentState = vm.uiState.value
        currentState = currentState.copy(
            deletingEventIsLoading = true
        )
        val currentState2 = currentState
        vm.emit(currentState2)
        // The id comes from the snapshot read before the loading state was emitted.
        val result = vm.eventRepository.value.joinEvent(event.id.toString())
    // Clearing the flag before showing the dialog lets the screen leave its loading state even
    // when the dialog stays open.
    result.exceptionOrNull()?.let { result ->
        var currentState3 = vm.uiState.value
            currentState3 = currentState3.copy(
                deletingEventIsLoading = false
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
    // On success deletingEventIsLoading is left true and the screen moves on through
    // Close.
    val event2 = Close
    vm.sendEvent(event2)
    return
}

/** This step as the screen's actions launch it (EventViewModelAction). */
class JoinEventCoroutine(
    private val vm: EventDetailScreenViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        JoinEventCoroutine(vm)
    }
}
