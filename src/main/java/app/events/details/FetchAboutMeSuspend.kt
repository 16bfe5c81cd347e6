/*
 * Puts the action button into its loading state and fetches by the invoice's payment
 * authorization. On success it restores the button and navigates to the ticket screen for this
 * event. On failure it restores the button and shows an error whose retry relaunches this same
 * function.
 */
package app.events.details

import androidx.lifecycle.viewModelScope
import app.events.screens.NavigateToTicketInformationScreen
import kotlinx.coroutines.launch

suspend fun EventDetailViewModel.FetchAboutMeSuspend() {
    val eventId = store.value.information?.id?.toString() ?: return
    // Both the event id and the invoice must be present, or nothing is emitted or fetched.
    val invoiceInformation = store.value.invoiceInformation ?: return

    emit(
        store.value.copy(
            isActionButtonEnabled = false,
            isActionButtonLoading = true
        )
    )
    // Only whether the fetch succeeds is used; the fetched value itself is never read.
    exchangeApi.value.fetchByKey(invoiceInformation.paymentDetailInformation.authorization).fold(
        onSuccess = {
            emit(
                store.value.copy(
                    isActionButtonEnabled = true,
                    isActionButtonLoading = false
                )
            )
            sendEvent(NavigateToTicketInformationScreen(eventId))
        },
        onFailure = { error ->
            emit(
                store.value.copy(
                    isActionButtonEnabled = true,
                    isActionButtonLoading = false
                )
            )
            showError(error, true, { viewModelScope.launch { FetchAboutMeSuspend() } }, {})
        }
    )
}
