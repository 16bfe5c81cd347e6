/*
 * Exercises buying a ticket end to end. ana, with payments marked connected, creates a paid public
 * event through EventApi, and bob buys from its details. The screen's observer runs as a coroutine
 * with two inputs: a State that reads the view model live, and a payment sheet. The sheet's
 * callback pays the invoice on the server before handing the result to the view model. idleUntil
 * drives the main looper; the test then checks the ticket that was opened, the single stored
 * ticket and bob's accepted status.
 */
package app.events.details

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.State
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.api.EventApi
import app.events.request.AddEventRequestModel
import app.events.screens.EventDetailScreenState
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.stripe.android.paymentsheet.PaymentSheetStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.lannera.viwin.awaitOnMain
import org.lannera.viwin.data.network.requestModels.events.EventPrivacyType
import org.lannera.viwin.data.network.requestModels.events.EventType
import org.lannera.viwin.data.solmeNia.events.details.UserStatusType
import org.lannera.viwin.logInAs
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlin.coroutines.EmptyCoroutineContext

/** A visitor buys a ticket for a paid event through the invoice and the payment sheet. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class BuyTicketTest : BackendTest() {

    @Test
    fun aCompletedPaymentGivesTheVisitorATicket() {
        server.addUser("ana@example.org", "secret-1", "ana")
        val bob = server.addUser("bob@example.org", "secret-1", "bob")
        // ana's payments account is marked connected on the server before the paid event is
        // created.
        server.setStripeConnected("ana")
        logInAs("ana@example.org")
        val start = Instant.now().plus(30, ChronoUnit.HOURS)
        runBlocking {
            // Creates the event as PAID with price 15. The response is not used, so the event is
            // found afterwards by its title in the store.
            get<EventApi>(EventApi::class.java).createEvent(
                AddEventRequestModel(
                    about = "Coached session.", addressDescription = "By the gate", addressGallery = emptyList(),
                    endTime = start.plus(2, ChronoUnit.HOURS).toString(), files = emptyList(), isDonation = false,
                    lat = "52.5163", link = "", lng = "13.3777", mainSkillId = 1, maxCapacity = null, price = 15,
                    privacy = EventPrivacyType.PUBLIC, startTime = start.toString(), subSkillIds = emptyList(),
                    title = "Paid clinic", type = EventType.PAID,
                )
            )
        }
        // single throws unless exactly one stored event has this title.
        val event = synchronized(server.store) { server.store.events.values.single { it.str("title") == "Paid clinic" } }
        logInAs("bob@example.org")

        // The screen observes the view model with its payment sheet; the card is charged inside the
        // sheet, so the backend holds the invoice paid before the sheet reports back.
        val viewModel = EventDetailScreenViewModel()
        // The value getter reads uiState on every access, so the observer always sees the view
        // model's current state rather than a snapshot.
        val state = object : State<EventDetailScreenState> {
            override val value get() = viewModel.uiState.value
        }
        val sheet = PaymentSheet { result ->
            if (result is PaymentSheetResult.Completed) {
                // Throws if the view model holds no invoice information when the sheet reports a
                // completed payment. Other results skip paying and go straight to the view model.
                server.payInvoice(viewModel.uiState.value.invoiceInformation!!.paymentInformation.id.toInt())
            }
            viewModel.onPaymentSheetResult(result) {}
        }
        // Written by the observer's callback that is given the ticket to open; idleUntil watches
        // it to know the flow has reached its end.
        var ticketOpenedFor: String? = null
        val screen = viewModel.launchOnMain(EmptyCoroutineContext) {
            observeEventDetailsEvents(
                viewModel, event.slug, {}, ApplicationProvider.getApplicationContext(), {}, {}, {},
                { ticketOpenedFor = it }, {}, {}, { _, _, _, _ -> }, state, sheet
            )
        }
        // Waits for the observer's first load to fill in the details before the action runs.
        idleUntil { viewModel.uiState.value.information != null }

        // Completed is set as the sheet's next result before the action starts, so the callback
        // above takes its paying branch.
        PaymentSheetStandIn.setNextResult(PaymentSheetResult.Completed)
        EventViewModelAction(viewModel, 0).invoke()
        idleUntil { ticketOpenedFor != null }
        // Cancels the observer so it does not outlive the test.
        screen.cancel()

        assertEquals(event.id.toString(), ticketOpenedFor)
        // Exactly one ticket must exist for bob on this event; a forced reload afterwards must
        // show him accepted.
        assertEquals(1, synchronized(server.store) { server.store.tickets.values.count { it.eventId == event.id && it.userId == bob } })
        viewModel.loadEventDetails(true).awaitOnMain()
        assertEquals(UserStatusType.ACCEPTED, viewModel.uiState.value.information?.userStatus)
    }

    /**
     * Polls the condition, running queued main-looper work and sleeping 10 ms between checks so
     * other threads can progress. check throws an IllegalStateException reading timed out once
     * 10,000 ms have passed.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
