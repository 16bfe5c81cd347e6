package app.finance

import app.currency.CurrencyListViewEntity
import app.currencyinfo.CurrencyInfoHolder
import app.history.CurrencyHistoryViewEntity
import app.tickets.TicketsInformationViewModelEntity
import invoice.CreateInvoiceViewEntity

/**
 * Currencies, tickets, invoices and the Stripe Connect account, as the view models see them.
 */
interface ExchangeApi {
    suspend fun fetchAll(): Result<CurrencyListViewEntity>

    /** Upcoming tickets. */
    suspend fun fetchSummary(): Result<List<CurrencyHistoryViewEntity>>

    /** The Stripe Connect onboarding link for a country. */
    suspend fun fetchDetails(currencyName: String): Result<CurrencyInfoHolder>

    /** Past tickets. */
    suspend fun fetchHistory(): Result<List<CurrencyHistoryViewEntity>>

    /** Whether the Stripe Connect account is complete. */
    suspend fun checkStatus(): Result<Boolean>

    /** Stores the Stripe Connect account (id, country) the onboarding returned with. */
    suspend fun checkPair(base: String, target: String): Result<Boolean>

    suspend fun fetchRates(country: String): Result<List<TicketsInformationViewModelEntity>>

    /** Confirms a paid invoice by its payment authorization. */
    suspend fun fetchByKey(country: String): Result<List<TicketsInformationViewModelEntity>>

    suspend fun getSelectedCurrency(): Result<String>

    suspend fun saveCurrency(currency: String)

    suspend fun createInvoice(eventId: String): Result<CreateInvoiceViewEntity>
}
