/*
 * Drives the owner's ticket check-in against the test backend. eventWithBobsTicket signs up ana
 * and bob, has bob attend ana's event and returns the event id with bob's ticket code, leaving ana
 * signed in. One test draws that code as a QR bitmap, passes it to the camera provider as a frame
 * and pumps the main looper until the snackbar screen reports a message. The other tests hand the
 * code straight to ScannedCodeHandler through scan. The sign-ins must run in this order because
 * check-in is done from ana's session.
 */
package app.events3

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.events5.EventRepository
import app.finance.ExchangeApi
import app.camera.CameraFrame
import app.ui3.AppUpdateScreens
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import event.entity.TicketInformationViewEntity
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.lannera.viwin.createEvent
import org.lannera.viwin.logInAs
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The owner checks attendees in by scanning their ticket's QR code. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class QrCheckInTest : BackendTest() {

    @get:Rule
    val composeRule = createComposeRule()

    /**
     * Resolved from Koin on each access, so it uses the repository bound by the current test's
     * modules.
     */
    private val events get() = get<EventRepository>(EventRepository::class.java)

    /** An event of ana's starting in two hours that bob attends; returns (event id, bob's ticket code), ana signed in. */
    private fun eventWithBobsTicket(): Pair<String, String> = runBlocking {
        server.addUser("ana@example.org", "secret-1", "ana")
        server.addUser("bob@example.org", "secret-1", "bob")
        logInAs("ana@example.org")
        // Ana creates the event while she is signed in, so she owns it.
        val eventId = server.createEvent("Evening match", startsInHours = 2)
        logInAs("bob@example.org")
        // Bob attends from his own session, so the ticket is his. getOrThrow fails the setup on
        // any backend error.
        events.attendEvent(eventId).getOrThrow()
        // single() throws unless bob's summary holds exactly one ticket, so the returned code is
        // his ticket for this event.
        val ticket = get<ExchangeApi>(ExchangeApi::class.java).fetchSummary().getOrThrow().single()
        // Ana is signed in again last, so later scans run as the owner.
        logInAs("ana@example.org")
        eventId to ticket.uuid
    }

    /** Hands a decoded code to the check-in step as the scanner does; returns the snackbar text it shows. */
    private fun scan(viewModel: EventsViewModel, code: String): String? = runBlocking {
        // The collection is started UNDISPATCHED, so it subscribes before the handler runs and
        // catches a message emitted during invoke. The 10 s timeout fails the scan if no message
        // arrives.
        val shown = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { viewModel.events.first() } }
        var released = false
        // The first lambda stands for the scanner's release step. The next line checks that the
        // handler called it once the code was handled.
        ScannedCodeHandler({ released = true }, viewModel, ApplicationProvider.getApplicationContext(), null, code).invoke(this)
        assertEquals(true, released)
        // Only the first event after the scan is read, so this returns the message for this
        // check-in.
        shown.await().message
    }

    @Test
    fun aTicketShownToTheCameraChecksTheAttendeeIn() {
        val (eventId, code) = eventWithBobsTicket()
        // A synchronized list, because the screen's snackbar callback writes to it while the
        // polling loop below reads it.
        val shown = java.util.Collections.synchronizedList(mutableListOf<String>())
        composeRule.setContent { AppUpdateScreens.ScreenWithSnackBar(EventsViewModel(events), {}, { shown.add(it) }, {}) }
        composeRule.waitForIdle()

        // Builds a 300 by 300 QR matrix of the ticket code. It is copied pixel by pixel into a
        // bitmap, so the frame carries a readable code.
        val matrix = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 300, 300)
        val image = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        for (x in 0 until 300) for (y in 0 until 300) image.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        val camera = ProcessCameraProvider.getInstance(ApplicationProvider.getApplicationContext()).get()
        // The frame reaches the scanner through the process camera provider, not through the
        // handler, and the test expects the delivery to report true.
        assertEquals(true, camera.deliverFrame(CameraFrame.of(image)))
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s. Each round advances the main looper by 50 ms so that posted work
        // runs, then sleeps 20 ms. The loop stops at the first message.
        while (shown.isEmpty() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }

        // Exactly one message, so the frame was handled once.
        assertEquals(listOf("bob is checked in."), shown.toList())
        // After the scan, the backend's event feed lists bob as its only user.
        assertEquals(listOf("bob"), runBlocking { events.getEventFeed(eventId).getOrThrow().users.map { it.username } })
    }

    /** After leaving and attending again, the ticket screen's code (the event's first ticket) checks the attendee in. */
    @Test
    fun theTicketShownAfterAttendingAgainChecksIn() {
        // The helper's code is not used here. The code scanned is the first ticket shown after bob
        // leaves and attends again.
        val (eventId, _) = eventWithBobsTicket()
        logInAs("bob@example.org")
        val shown = runBlocking {
            events.cancelEvent(eventId).getOrThrow()
            events.attendEvent(eventId).getOrThrow()
            events.getEventDetails(eventId).getOrThrow().tickets!!.first().uuid
        }
        // Ana is signed back in before scanning, since the scan runs from the owner's session.
        logInAs("ana@example.org")
        assertEquals("bob is checked in.", scan(EventsViewModel(events), shown))
    }

    @Test
    fun aTicketIsCheckedInOnlyOnce() {
        val (_, code) = eventWithBobsTicket()
        val viewModel = EventsViewModel(events)
        // The first scan's message is ignored; its only job is to check the ticket in.
        scan(viewModel, code)
        // Same view model, same code: the second scan must refuse the ticket instead of checking
        // bob in again.
        assertEquals("This ticket was already checked in.", scan(viewModel, code))
    }
}
