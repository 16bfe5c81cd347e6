/*
 * Tests currency choice at three levels. First, PaymentViewModel is used directly with the
 * ExchangeApi from Koin. Second, the settings screen runs inside ScreenScaffold with both view
 * models registered in Koin. Third, InitPaymentEffect runs with the server stopped. The selection
 * is kept through ExchangeApi, so a new view model that loads after saveCurrency shows that
 * currency instead of the first listed.
 */
package app.payment.ui

import android.app.Application
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.core2.ScreenScaffold
import app.finance.ExchangeApi
import app.navigation5.Dialog
import app.ui.screen2.SettingsViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.lannera.viwin.R
import org.lannera.viwin.awaitIdleOnMain
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config

/** Choose the currency; the backend lists them, the first is taken until the user picks another. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ChooseCurrencyTest : BackendTest() {

    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun theServersCurrenciesShowAndTheChosenOneStaysSelected() = runBlocking {
        val exchange = get<ExchangeApi>(ExchangeApi::class.java)
        val first = PaymentViewModel(exchange)
        // loadPayment returns a Job, and joining it makes the store final before it is read.
        first.loadPayment(false).join()
        val state = first.store.value
        assertEquals(listOf("Euro", "US Dollar", "British Pound", "Swiss Franc", "Swedish Krona", "Polish Zloty"),
            state.currencies!!.currencies.map { it.title })
        assertEquals("Euro", state.selectedCurrency)
        assertEquals(false, state.isLoading)

        // The currency is saved through the API, not the view model, which shows that each load
        // reads the selection back.
        exchange.saveCurrency("Swiss Franc")
        val again = PaymentViewModel(exchange)
        again.loadPayment(false).join()
        assertEquals("Swiss Franc", again.store.value.selectedCurrency)
    }

    @Test
    fun theSettingsRowOpensTheListAndAChosenCurrencyIsKept() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        val exchange = get<ExchangeApi>(ExchangeApi::class.java)
        val settings = SettingsViewModel()
        val currencies = PaymentViewModel(exchange)
        // Registers the instances already created, so the screen's lookups get these exact objects
        // and the test can watch their stores.
        loadKoinModules(module {
            viewModel { settings }
            viewModel { currencies }
        })
        // A status bar content that draws nothing, wrapped by rememberComposableLambda to fill the
        // scaffold's composable parameter.
        val statusBar = { _: Boolean, _: Composer, _: Int -> }
        composeRule.setContent {
            ScreenScaffold(null, null, rememberComposableLambda(1, true, statusBar), {}, {}, {}, {}, {}, {}, {}, {})
        }
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The currency row can lie outside the visible area, so it is scrolled into view before
        // the click.
        composeRule.onNodeWithText(context.getString(R.string.currency)).performScrollTo().performClick()
        composeRule.waitUntil(10_000) { currencies.store.value.currencies != null }

        composeRule.onNodeWithText("Swiss Franc").performClick()
        composeRule.waitUntil(10_000) { currencies.store.value.selectedCurrency == "Swiss Franc" }
        assertEquals("Swiss Franc", runBlocking { exchange.getSelectedCurrency().getOrThrow() })
        settings.awaitIdleOnMain()
        currencies.awaitIdleOnMain()
    }

    /** Offline, the failed load shows as a dialog, and its button loads again. */
    @Test
    fun aLoadWithoutAConnectionShowsADialogWhoseButtonLoadsAgain() = runBlocking {
        server.stop()
        val viewModel = PaymentViewModel(get<ExchangeApi>(ExchangeApi::class.java))
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Unlimited capacity, so trySend from the effect never drops a dialog.
        val dialogs = Channel<Dialog>(Channel.UNLIMITED)
        var confirm: (() -> Unit)? = null
        // The effect sends each dialog into the channel. The function it passes to its fourth
        // callback is stored in confirm, and the other three callbacks do nothing.
        val effect = launch { InitPaymentEffect(viewModel, { dialogs.trySend(it) }, context, { confirm = it }, {}, {}, {}) }

        assertEquals(context.getString(2131952767), withTimeout(10_000) { dialogs.receive() }.title)
        // Invoking the stored action loads again. With the server still stopped, the same dialog
        // title arrives a second time.
        confirm!!()
        assertEquals(context.getString(2131952767), withTimeout(10_000) { dialogs.receive() }.title)
        // The effect runs as a child of runBlocking, so it is cancelled to let the test return.
        effect.cancel()
    }
}
