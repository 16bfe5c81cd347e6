/*
 * Fetches details for the stripeConnectEditTextText value with the connect button locked, then
 * unlocks it. A non-blank imageUrl in the result is sent as an event to open that URL.
 */
package app.ui.screen2

import app.dialog2.OpenStripeConnectURL
import app.ui3.isNotBlank

internal suspend fun AccountViewModel.resolveLinkCoroutine() {
    emit(
        store.value.copy(
            stripeConnectButtonIsLoading = true,
            stripeConnectButtonIsEnabled = false
        )
    )
    val result = sessionRepository.value.fetchDetails(store.value.stripeConnectEditTextText)

    // Inside onSuccess, getOrThrow cannot throw, because fold calls this branch only for a
    // successful result.
    result.fold(
        onSuccess = {
            val link = result.getOrThrow()
            emit(
                store.value.copy(
                    stripeConnectButtonIsLoading = false,
                    stripeConnectButtonIsEnabled = true
                )
            )

            if (link.imageUrl.isNotBlank()) {
                // The !! relies on the isNotBlank check above; a blank URL sends no event.
                sendEvent(OpenStripeConnectURL(link.imageUrl!!))
            }
        },
        onFailure = { throwable ->
            emit(
                store.value.copy(
                    stripeConnectButtonIsLoading = false,
                    stripeConnectButtonIsEnabled = true
                )
            )
            showError(throwable, true, IntMessageHandler(this, 2)::invoke, StringMessageHandler(this, 2)::invoke)
        }
    )

}
