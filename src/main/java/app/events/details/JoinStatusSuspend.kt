/*
 * Decides what the event's action button does from the user's join status and the event type. A
 * pending user leaves the event. An accepted user of a paid event gets a cancellation confirmation
 * sheet, and an accepted user of a public or group event has the event deleted. Network branches
 * disable the button while loading, reload details on success, and on failure restore the button
 * and offer a retry that reruns this whole function.
 */
package app.events.details

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.lannera.viwin.data.solmeNia.events.details.UserStatusType
import org.lannera.viwin.data.solmeNia.events.eventTypeInformation.EventType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun EventDetailViewModel.JoinStatusSuspend() {
    val information = store.value.information ?: return
    val eventId = information.id.toString()
    // Any other status, or an accepted user with any other event type, falls through to the empty
    // else branches and changes nothing.
    when (information.userStatus) {
        UserStatusType.PENDING -> {
            emit(
                store.value.copy(
                    isActionButtonEnabled = false,
                    isActionButtonLoading = true
                )
            )
            // On success this function does not reset the button flags itself; it only calls
            // loadEventDetails(true).
            eventRepository.value.leaveEvent(eventId).fold(
                onSuccess = { loadEventDetails(true) },
                onFailure = { error ->
                    emit(
                        store.value.copy(
                            isActionButtonEnabled = true,
                            isActionButtonLoading = false
                        )
                    )
                    showError(error, true, { viewModelScope.launch { JoinStatusSuspend() } }, {})
                }
            )
        }

        UserStatusType.ACCEPTED -> when (information.type) {
            // The paid case makes no request and only raises the bottom-sheet flag.
            EventType.PAID -> {
                emit(
                    store.value.copy(
                        showConfirmCancellationBottomSheet = true
                    )
                )
            }

            EventType.PUBLIC_EVENT, EventType.GROUP_EVENT -> {
                emit(
                    store.value.copy(
                        isActionButtonEnabled = false,
                        isActionButtonLoading = true
                    )
                )
                eventRepository.value.deleteEvent(eventId).fold(
                    onSuccess = { loadEventDetails(true) },
                    onFailure = { error ->
                        emit(
                            store.value.copy(
                                isActionButtonEnabled = true,
                                isActionButtonLoading = false
                            )
                        )
                        showError(error, true, { viewModelScope.launch { JoinStatusSuspend() } }, {})
                    }
                )
            }

            else -> {}
        }

        else -> {}
    }
}

/** This step as the screen's actions launch it (EventViewModelAction id 4). */
class JoinStatusSuspend(
    private val vm: EventDetailScreenViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Delegates to vm.JoinStatusSuspend(), so invoking this function value runs the same branching
     * as the extension above.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        vm.JoinStatusSuspend()
    }
}
