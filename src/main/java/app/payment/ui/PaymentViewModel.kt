/*
 * Holds the currencies screen state and fills it from the exchange API. The currency list is
 * fetched first, and the selected currency is fetched only after the list succeeds. Each load sets
 * a loading or refreshing flag and clears it when the load fails or succeeds. A failure is passed
 * to showError with callbacks that reload.
 */
package app.payment.ui

import app.errors.BaseViewModel
import app.errors2.CurrenciesScreenState
import app.finance.ExchangeApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.EmptyCoroutineContext

class PaymentViewModel(
    val paymentRepository: ExchangeApi,
) : BaseViewModel<CurrenciesScreenState, Any>(MutableStateFlow(CurrenciesScreenState(false, false, null, null))) {

    /**
     * Returns the launched job; the flag chosen at the start is reused by the retry callbacks, so
     * a retried load shows the same indicator.
     */
    fun loadPayment(isRefreshing: Boolean): Job =
        launchInContext(EmptyCoroutineContext) {
            // Once currencies are on screen a reload is shown as a refresh, not as a full load.
            val refreshing = isRefreshing || store.value.currencies != null
            // For example, a first call with no currencies sets isLoading, while a later call
            // after the list has loaded sets isRefreshing.
            if (refreshing) {
                emit(
                    store.value.copy(
                        isRefreshing = true,
                    ),
                )
            } else {
                emit(
                    store.value.copy(
                        isLoading = true,
                    ),
                )
            }
            paymentRepository.fetchAll().onFailure { e ->
                if (refreshing) {
                    // Only the flag set above is cleared, so the indicator does not stay on after
                    // an error.
                    emit(store.value.copy(isRefreshing = false))
                } else {
                    emit(store.value.copy(isLoading = false))
                }
                // The second argument is true only for a full load, and both callbacks rerun
                // loadPayment with the same refreshing value.
                showError(e, !refreshing, { loadPayment(refreshing) }, { loadPayment(refreshing) })
                return@launchInContext
            }.onSuccess { currencies ->
                paymentRepository.getSelectedCurrency().onFailure { e ->
                    if (refreshing) {
                        emit(store.value.copy(isRefreshing = false))
                    } else {
                        emit(store.value.copy(isLoading = false))
                    }
                    // A failed selected-currency lookup is handled like a failed list fetch, so
                    // the fetched list never reaches the state.
                    showError(e, !refreshing, { loadPayment(refreshing) }, { loadPayment(refreshing) })
                    return@launchInContext
                }.onSuccess { currency ->
                    emit(
                        store.value.copy(
                            isLoading = false,
                            isRefreshing = false,
                            currencies = currencies,
                            selectedCurrency = currency,
                        ),
                    )
                }
            }
        }
}
