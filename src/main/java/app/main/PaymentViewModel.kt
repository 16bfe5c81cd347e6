package app.main

import app.errors.BaseViewModel
import app.finance.ExchangeApi
import app.snackbar.MainActivityState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State starts with isLoading false, so no progress shows until an action sets it.
 */
class PaymentViewModel(
    val paymentRepository: ExchangeApi
) :
    BaseViewModel<MainActivityState, Any>(MutableStateFlow(MainActivityState(false))) {
    fun update(state: MainActivityState) = setState(state)

    /**
     * Stores the Stripe Connect account (id, country) that the onboarding's return link carries.
     */
    suspend fun createStripeConnectAccount(id: String, country: String) {
        SubmitPaymentAction(this, id, country).invoke(viewModelScope)
    }
}

/** The state with its loading flag set to [isLoading]. */
fun MainActivityState.copy(isLoading: Boolean = stripeConnectRequestIsLoading): MainActivityState =
    MainActivityState(isLoading)
