/*
 * Maps each response currency to a view entity with its id, slug and title, in the same order; the
 * status is dropped.
 */
package app.currency.mapping

import app.currency.CurrencyInformationViewEntity
import app.currency.CurrencyListViewEntity
import app.currency.response.CurrenciesResponseModel

fun CurrenciesResponseModel.toCurrencyListViewEntity(): CurrencyListViewEntity =
    CurrencyListViewEntity(currencies.map { CurrencyInformationViewEntity(it.id, it.slug, it.title) })
