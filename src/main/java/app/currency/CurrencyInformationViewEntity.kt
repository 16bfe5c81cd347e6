/*
 * Holds one currency's numeric id, slug and title for display.
 */
package app.currency

data class CurrencyInformationViewEntity(val id: Int, val slug: String, val title: String)
