/*
 * Runs the event detail screen's main action button and chooses what to do from the current user's
 * status on the loaded event. An unregistered user gets an invoice for a paid event, or attends a
 * public or group event. An accepted user is sent to ticket information. An owner is sent to
 * check-in when the event is in its last 24 hours. The suspend function holds the logic, and the
 * class wraps it as a launchable suspend (CoroutineScope) -> Unit that ignores both scope and
 * completion.
 */
package app.events.details

import app.errors.showError
import app.events5.EventRepository
import app.events.screens.NavigateToEventCheckInScreen
import app.events.screens.InvoiceCreatedNavigation
import app.events.screens.NavigateToTicketInformationScreen
import app.finance.ExchangeApi
import org.lannera.viwin.data.solmeNia.events.details.EventTimeState
import org.lannera.viwin.data.solmeNia.events.details.UserStatusType
import org.lannera.viwin.data.solmeNia.events.eventTypeInformation.EventType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun AttendResponseCoroutine(vm: EventDetailScreenViewModel) {
    // If no event information is loaded, the step returns before any state change.
    val event = vm.uiState.value.information ?: return
        val eventId = event.id
        when (event.userStatus) {
            UserStatusType.NOT_REGISTERED -> {
                // The button is disabled and marked loading before any request. The failure paths,
                // the paid path and the unsupported-type path put both flags back here. A
                // successful attend leaves them to the reload.
                var currentState = vm.uiState.value
                currentState = currentState.copy(
                    isActionButtonEnabled = false
                )
                currentState = currentState.copy(
                    isActionButtonLoading = true
                )
                val currentState2 = currentState
                vm.emit(currentState2)
                // A paid event never calls attendEvent. It creates an invoice through exchangeApi,
                // keyed by the event id as a string, and this branch returns whether that succeeds
                // or fails.
                if (event.type === EventType.PAID) {
                    val result = vm.exchangeApi.value.createInvoice(
                        eventId.toString()
                    )
                    // On failure the button is restored before the error dialog appears, and
                    // nothing is navigated.
                    result.exceptionOrNull()?.let { result ->
                        var currentState3 = vm.uiState.value
                        currentState3 = currentState3.copy(
                            isActionButtonEnabled = true
                        )
                        currentState3 = currentState3.copy(
                            isActionButtonLoading = false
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
                    // The state is read again instead of reusing currentState, so changes emitted
                    // while createInvoice was suspended are kept.
                    var currentState5 = vm.uiState.value
                    currentState5 = currentState5.copy(
                        isActionButtonEnabled = true
                    )
                    currentState5 = currentState5.copy(
                        isActionButtonLoading = false
                    )
                    // invoiceInformation is emitted before InvoiceCreatedNavigation is sent, so
                    // the state already holds the invoice when that event goes out.
                    currentState5 = currentState5.copy(
                        invoiceInformation = result.getOrThrow()
                    )
                    val currentState6 = currentState5
                    vm.emit(currentState6)
                    val event2 = InvoiceCreatedNavigation
                    vm.sendEvent(event2)
                    return
                }
                // Only public and group events can be attended directly
                if (event.type !== EventType.PUBLIC_EVENT && event.type !== EventType.GROUP_EVENT) {
                    // Other event types unlock the action button and return, and no request is
                    // sent.
                    vm.emit(vm.uiState.value.copy(isActionButtonEnabled = true, isActionButtonLoading = false))
                    return
                }
                // Only the failure of this Result is inspected; its value is not used.
                val result2 = vm.eventRepository.value.attendEvent(
                    eventId.toString()
                )
                result2.exceptionOrNull()?.let { result2 ->
                    var currentState7 = vm.uiState.value
                    currentState7 = currentState7.copy(
                        isActionButtonEnabled = true
                    )
                    currentState7 = currentState7.copy(
                        isActionButtonLoading = false
                    )
                    val currentState8 = currentState7
                    vm.emit(currentState8)
                    showError(
                        result2, 
                        true,
                        { title, message -> vm.showErrorDialog(title, message) },
                        { error -> vm.showErrorDialog(error) }
                    )
                    return
                }

                // On success the details are reloaded with true, so the new user status is
                // fetched.
                vm.loadEventDetails(true)
            }
            UserStatusType.ACCEPTED -> {
                val event6 = NavigateToTicketInformationScreen(eventId = eventId.toString())
                vm.sendEvent(event6)
            }
            UserStatusType.OWNER -> {
                // An owner outside the last 24 hours, and any status not listed here, makes the
                // tap do nothing.
                if (event.eventTimeState === EventTimeState.LESS_THAN_24_HOURS_LEFT) {
                    val event8 = NavigateToEventCheckInScreen(eventId = eventId.toString() )
                    vm.sendEvent(event8)
                    return
                }
            }
            else -> {

            }
        }
        return
}

/** The action button's step as the screen's actions launch it (EventViewModelAction ids 0 and 1). */
class AttendResponseCoroutine(
    private val vm: EventDetailScreenViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused, so the step runs in whichever coroutine calls invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        AttendResponseCoroutine(vm)
    }
}
