/*
 * Handles the paid-access check in event creation. A non-paid type goes straight back. A paid type
 * sets a loading state, refreshes the account and checks payment access. It then goes back if
 * access is granted, or shows how fees work if it is not.
 */
package app.attachments

import app.attachments.EventCreateViewModel
import app.event.create.EventStepsState
import app.event.create.NavigateBackEvent
import org.lannera.viwin.data.solmeNia.events.eventTypeInformation.EventType

internal class CheckPaidEventAccess(
    private val viewModel: EventCreateViewModel
) {
    suspend operator fun invoke() {
        val state = viewModel.store.value
        // When no event type is selected, nothing is emitted or sent.
        val type = state.selectedEventType?.type ?: return
        if (type != EventType.PAID) {
            viewModel.sendEvent(event = NavigateBackEvent)
            return
        }
        // Loading is switched on and the bottom sheet hidden only for the refresh and check; both
        // flags are reversed whatever the access result is.
        viewModel.emit(
            viewModel.store.value.copy(
                showStripeConnectBottomSheet = false,
                paidAccessIsLoading = true
            )
        )
        // refreshAccount is awaited before hasPaymentAccess is asked.
        viewModel.authenticationRepository.refreshAccount()
        val isAccess = viewModel.authenticationRepository.hasPaymentAccess()
        viewModel.emit(
            viewModel.store.value.copy(
                showStripeConnectBottomSheet = true,
                paidAccessIsLoading = false
            )
        )
        if (isAccess) {
            viewModel.sendEvent(event = NavigateBackEvent)
            return
        }
        viewModel.emit(
            viewModel.store.value.copy(
                showHowFeeWorks = true
            )
        )
    }
}
