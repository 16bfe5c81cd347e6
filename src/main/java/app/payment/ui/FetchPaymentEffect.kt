/*
 * Persists the chosen currency's title through the repository, then emits the screen state with
 * that currency selected.
 */
package app.payment.ui

import app.currency.CurrencyInformationViewEntity

suspend fun FetchPaymentEffect(viewModel: PaymentViewModel, entity: CurrencyInformationViewEntity) {
    viewModel.paymentRepository.saveCurrency(entity.title)
    viewModel.emit(
        viewModel.store.value.copy(
            selectedCurrency = entity.title,
        ),
    )
}
