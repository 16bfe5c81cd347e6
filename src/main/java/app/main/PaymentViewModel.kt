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
    private var connectedAccount: Pair<String, String>? = null

    fun update(state: MainActivityState) = setState(state)

    /**
     * Stores the Stripe Connect account (id, country) that the onboarding's return link carries.
     */
    suspend fun createStripeConnectAccount(id: String, country: String) {
        connectedAccount = id to country
        SubmitPaymentAction(this, id, country).invoke(viewModelScope)
    }

    fun reload() {
        val (id, country) = connectedAccount ?: return
        launchInContext { createStripeConnectAccount(id, country) }
    }

    fun report() {
        connectedAccount = null
    }
}

/** The state with its loading flag set to [isLoading]. */
fun MainActivityState.copy(isLoading: Boolean = stripeConnectRequestIsLoading): MainActivityState =
    MainActivityState(isLoading)
