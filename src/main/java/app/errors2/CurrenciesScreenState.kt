/*
 * Screen state with load and refresh flags, currencies and selection.
 */
package app.errors2

import app.currency.CurrencyItems

data class CurrenciesScreenState(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val currencies: CurrencyItems?,
    val selectedCurrency: String?
)
