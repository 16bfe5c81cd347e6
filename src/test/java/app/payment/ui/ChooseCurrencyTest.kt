package app.payment.ui

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.finance.ExchangeApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.robolectric.annotation.Config

/** Job 14: choose the currency; the backend lists them, the first is taken until the user picks another. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ChooseCurrencyTest : BackendTest() {

    @Test
    fun theServersCurrenciesShowAndTheChosenOneStaysSelected() = runBlocking {
        val exchange = get<ExchangeApi>(ExchangeApi::class.java)
        val first = PaymentViewModel(exchange)
        first.loadPayment(false).join()
        val state = first.store.value
        assertEquals(listOf("Euro", "US Dollar", "British Pound", "Swiss Franc", "Swedish Krona", "Polish Zloty"),
            state.currencies!!.currencies.map { it.title })
        assertEquals("Euro", state.selectedCurrency)
        assertEquals(false, state.isLoading)

        exchange.saveCurrency("Swiss Franc")
        val again = PaymentViewModel(exchange)
        again.loadPayment(false).join()
        assertEquals("Swiss Franc", again.store.value.selectedCurrency)
    }
}
