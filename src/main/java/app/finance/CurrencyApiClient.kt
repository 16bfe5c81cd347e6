/*
 * Implements ExchangeApi by passing each call to a NetworkRepository and turning successful
 * responses into view entities with mapCatching, so an exception thrown while mapping also ends up
 * as a failed Result. The selected currency is stored in a preferences DataStore under
 * SELECTED_CURRENCY_KEY. getSelectedCurrency reads that value, and when nothing is stored it takes
 * the first title from fetchAll and saves it through saveCurrency. Both repositories come from
 * Koin and are resolved on first access.
 */
package app.finance

import androidx.datastore.preferences.core.edit
import app.config2.ApplicationConfigRepository
import app.config2.SELECTED_CURRENCY_KEY
import app.currency.CurrencyListViewEntity
import app.currency.mapping.toCurrencyListViewEntity
import app.currencyinfo.CurrencyInfoHolder
import app.history.CurrencyHistoryViewEntity
import app.mapping.toCurrencyHistorySolmeNia
import app.mapping.toCurrencyRateSolmeNia
import app.network.NetworkRepository
import app.feedback.SubmitRequestModel
import app.tickets.TicketsInformationViewModelEntity
import invoice.CreateInvoiceViewEntity
import invoice.mapping.toCreateInvoiceViewEntity
import kotlin.Lazy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.koin.java.KoinJavaComponent.inject

class CurrencyApiClient : ExchangeApi {
    /**
     * Koin's inject returns a Lazy, so the repository is looked up when api is first read, not
     * when this client is built.
     */
    private val apiLazy: Lazy<NetworkRepository> = inject(NetworkRepository::class.java)
    private val currencyLazy: Lazy<ApplicationConfigRepository> = inject(ApplicationConfigRepository::class.java)

    private val api: NetworkRepository
        get() = apiLazy.value

    override suspend fun fetchAll(): Result<CurrencyListViewEntity> {
        return api.fetchOrder()
            .mapCatching { it.toCurrencyListViewEntity() }
    }

    override suspend fun fetchSummary(): Result<List<CurrencyHistoryViewEntity>> {
        return api.fetchName()
            .mapCatching { it.toCurrencyHistorySolmeNia() }
    }

    override suspend fun fetchDetails(currencyName: String): Result<CurrencyInfoHolder> {
        return api.fetchLogin(currencyName)
            .mapCatching { entity ->
                CurrencyInfoHolder(imageUrl = entity.url)
            }
    }

    override suspend fun fetchHistory(): Result<List<CurrencyHistoryViewEntity>> {
        return api.fetchImage()
            .mapCatching { it.toCurrencyHistorySolmeNia() }
    }

    /**
     * Any successful response becomes true and the payload is ignored, so a failed request yields
     * a failed Result rather than false.
     */
    override suspend fun checkStatus(): Result<Boolean> = api.fetchRandomImage()
        .mapCatching { true }

    /**
     * base and target are passed on as name and web, and the result maps to true in the same way
     * as checkStatus.
     */
    override suspend fun checkPair(base: String, target: String): Result<Boolean> =
        api.fetchSticker(name = base, web = target)
            .mapCatching { true }

    override suspend fun fetchRates(country: String): Result<List<TicketsInformationViewModelEntity>> {
        return api.fetchSkills(orderId = country)
            .mapCatching { it.toCurrencyRateSolmeNia() }
    }

    override suspend fun fetchByKey(country: String): Result<List<TicketsInformationViewModelEntity>> {
        return api.submitFeedback(request = SubmitRequestModel(message = country))
            .mapCatching { it.toCurrencyRateSolmeNia() }
    }

    override suspend fun getSelectedCurrency(): Result<String> {
        // runCatching turns DataStore read errors, a failed fetch and the error call below into a
        // failed Result instead of a thrown exception.
        return runCatching {
            // first() takes the current preferences snapshot and then stops collecting.
            val selectedCurrency = currencyLazy.value.applicationConfigDataStore.data
                .map { preferences -> preferences[SELECTED_CURRENCY_KEY] }
                .first()
            if (selectedCurrency != null) return@runCatching selectedCurrency

            // Nothing stored yet: take the first currency the server lists and store it
            val currency = fetchAll()
                .mapCatching { it.currencies.getOrNull(0)?.title }
                .getOrNull()
                ?: error("Unexpected situation happened! We don't have selected currency and server is also giving us nothing!")
            // Saving before returning lets the next call read the stored value and skip the
            // network. If the save throws, the whole call fails even though a currency was
            // fetched.
            saveCurrency(currency)
            currency
        }
    }

    /**
     * Not wrapped in Result, so write exceptions from edit go straight to the caller.
     */
    override suspend fun saveCurrency(currency: String) {
        currencyLazy.value.applicationConfigDataStore.edit { preferences ->
            preferences[SELECTED_CURRENCY_KEY] = currency
        }
    }

    override suspend fun createInvoice(eventId: String): Result<CreateInvoiceViewEntity> {
        return api.createInvoice(eventId)
            .mapCatching { it.toCreateInvoiceViewEntity() }
    }
}
