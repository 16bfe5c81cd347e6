/*
 * Exercises payout onboarding against the test backend through ExchangeApi, PaymentViewModel and
 * SettingsViewModel. onboardingAccount asks the server for the DE onboarding link and takes the
 * account id from its path, as a return link would carry it. Passing that id to
 * createStripeConnectAccount succeeds, while a different id is refused with the server's message.
 * Status checks fail until the server marks the user connected. The settings tests check that
 * refusals show as snackbars, and that typing DE and pressing connect in the full scaffold starts
 * an activity with the link.
 */
package app.main

import android.app.Application
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.core2.ScreenScaffold
import app.dialog2.ShowSnackBar
import app.finance.ExchangeApi
import app.snackbar.SnackBarMessage
import app.ui.screen2.SettingsViewModel
import app.ui.screen2.loadSessionCoroutine
import app.ui.screen2.resolveLinkCoroutine
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Stripe Connect onboarding; the link for a country, then the account its return link carries. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class StripeConnectTest : BackendTest() {

    @get:Rule
    val composeRule = createComposeRule()

    /**
     * A getter rather than a stored field, so each use looks the ExchangeApi up from Koin again
     * instead of keeping one from construction.
     */
    private val exchange get() = get<ExchangeApi>(ExchangeApi::class.java)

    /** The onboarding link for Germany, and the account id the return link would carry. */
    private fun onboardingAccount(): String = runBlocking {
        // The onboarding link comes back in the imageUrl field of the details result.
        val link = exchange.fetchDetails("DE").getOrThrow().imageUrl
        // The link is also the assertion message, so a failure shows what the server returned.
        assertTrue(link, link.startsWith(server.baseUrl + "stripe/connect/acct_") && link.endsWith("country=DE"))
        // From a link such as ".../stripe/connect/acct_X?country=DE", this takes the text after
        // the last slash and cuts it at the query, giving "acct_X".
        link.substringAfterLast('/').substringBefore('?')
    }

    @Test
    fun theReturnedAccountIsStoredButPayoutsWaitForStripesVerification() = runBlocking {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        val account = onboardingAccount()

        val viewModel = PaymentViewModel(exchange)
        // The event wait starts undispatched, so it is subscribed before
        // createStripeConnectAccount emits its snackbar.
        val event = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { viewModel.events.first() } }
        viewModel.createStripeConnectAccount(account, "DE")
        assertEquals(SnackBarMessage(text = R.string.subscribed), event.await())
        assertEquals(false, viewModel.store.value.stripeConnectRequestIsLoading)

        // Storing the account is not enough: the status keeps failing until setStripeConnected
        // sets the server's own flag.
        assertTrue(exchange.checkStatus().isFailure)
        server.setStripeConnected("ana")
        assertEquals(true, exchange.checkStatus().getOrThrow())
    }

    @Test
    fun anotherAccountThanTheOnboardedOneIsRefused() = runBlocking {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        // The link is still fetched so that an onboarded account exists for the other id to differ
        // from.
        onboardingAccount()

        val viewModel = PaymentViewModel(exchange)
        val event = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { viewModel.events.first() } }
        viewModel.createStripeConnectAccount("acct_someoneelse", "DE")
        assertEquals(SnackBarMessage(message = "This is not your Stripe account."), event.await())
        assertEquals(false, viewModel.store.value.stripeConnectRequestIsLoading)
    }

    /** The settings panel shows the server's refusal of the link and of the status as a snackbar. */
    @Test
    fun theSettingsPanelShowsTheServersRefusalsAsASnackbar() = runBlocking {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        val settings = SettingsViewModel()
        // "Germany" is not a two-letter code, which is what the link request below is refused for.
        settings.emit(settings.store.value.copy(stripeConnectEditTextText = "Germany"))
        // Subscribes to the first settings event before running the action, then returns that
        // event, so the event is not emitted before anyone listens.
        suspend fun shownAfter(action: suspend () -> Unit): Any {
            val event = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { settings.events.first() } }
            action()
            return event.await()
        }
        assertEquals(ShowSnackBar(message = "The country must be a two-letter code."), shownAfter { settings.resolveLinkCoroutine() })
        // No account was connected in this test, so loading the session is refused.
        assertEquals(ShowSnackBar(message = "No Stripe account is connected."), shownAfter { settings.loadSessionCoroutine() })
    }

    @Test
    fun theSettingsPanelOpensTheOnboardingLinkForTheTypedCountry() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        val settings = SettingsViewModel()
        // Registers this instance so that the scaffold's Koin lookup yields the same view model
        // the test watches.
        loadKoinModules(module { viewModel { settings } })
        // A no-op status bar, wrapped by rememberComposableLambda to fill the scaffold's
        // composable slot.
        val statusBar = { _: Boolean, _: Composer, _: Int -> }
        composeRule.setContent {
            ScreenScaffold(null, null, rememberComposableLambda(1, true, statusBar), {}, {}, {}, {}, {}, {}, {}, {})
        }
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The screen's first load ends with a copy of the state, which would drop the panel's state set before it.
        composeRule.waitUntil(10_000) { settings.store.value.appVersion != null }
        composeRule.onNodeWithText(context.getString(R.string.connect_your_score_via_stripe)).performScrollTo().performClick()
        composeRule.onNode(hasSetTextAction()).performTextInput("DE")
        composeRule.onNodeWithText(context.getString(R.string.generic_connect)).performScrollTo().performClick()

        // Robolectric's shadow records activities started from the application context, and the
        // next one's data string is the link that was opened.
        val started = shadowOf(context)
        var link: String? = null
        composeRule.waitUntil(10_000) { link = started.nextStartedActivity?.dataString; link != null }
        assertTrue(link!!, link!!.startsWith(server.baseUrl + "stripe/connect/acct_") && link!!.endsWith("country=DE"))
        // Waits for the view model's main-thread work to finish before the test ends.
        settings.awaitIdleOnMain()
    }
}
