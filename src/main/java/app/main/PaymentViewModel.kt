package app.main

import app.errors.BaseViewModel
import app.finance.ExchangeApi
import app.snackbar.MainActivityState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State starts with isLoading false, so no progress shows until an action sets it.
 */
class PaymentViewModel(
    val paymentRepository: ExchangeApi
) :
    BaseViewModel<MainActivityState, Any>(MutableStateFlow(MainActivityState(isLoading = false)))
