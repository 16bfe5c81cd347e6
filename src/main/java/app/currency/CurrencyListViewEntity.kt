/*
 * Wraps a list of currency view entities; CurrencyItems names the same type.
 */
package app.currency

data class CurrencyListViewEntity(
    val currencies: List<CurrencyInformationViewEntity>
)

typealias CurrencyItems = CurrencyListViewEntity
