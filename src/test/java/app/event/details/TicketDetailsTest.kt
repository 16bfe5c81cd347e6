/*
 * Makes two checks: the ticket screen opened through the main shell shows an attended event, and
 * the QR loader's bitmap decodes back to its code. The first test creates an event as one user and
 * attends it as another through EventRepository, so the second user holds the ticket when the
 * screen loads. The second test renders the QR into a Compose state holder and decodes its pixels
 * with ZXing's QRCodeReader.
 */
package app.event.details

import android.app.Application
import android.graphics.Bitmap
import androidx.compose.runtime.mutableStateOf
import app.qrcode.QrBitmapLoader
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.lannera.viwin.ui.descriptions
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.events5.EventRepository
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.lannera.viwin.createEvent
import org.lannera.viwin.logInAs
import org.lannera.viwin.R
import org.robolectric.annotation.Config
import app.navigation2.TicketInformationScreen
import org.lannera.viwin.di.ApplicationModule
import app.di2.getModule
import org.junit.Assert.assertTrue
import org.lannera.viwin.ui.openEventScreen
import org.lannera.viwin.ui.openMainShell
import org.lannera.viwin.ui.runUntil
import org.lannera.viwin.ui.texts

/** Ticket details; the card of the attended event, drawn only once the event carries the holder's ticket, with its place, its holder and its QR code. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class TicketDetailsTest : BackendTest() {

    override val appModules get() = listOf(ApplicationModule().getModule())

    @Test
    fun theTicketScreenShowsTheAttendedEvent() {
        server.addUser("ana@example.org", "secret-1", "ana")
        server.addUser("bob@example.org", "secret-1", "bob")
        logInAs("ana@example.org")
        val eventId = server.createEvent("Sunday kick-about", startsInHours = 48)
        // Switching the session makes both the attend call and the screen below act for the second
        // user.
        logInAs("bob@example.org")
        runBlocking { get<EventRepository>(EventRepository::class.java).attendEvent(eventId).getOrThrow() }

        openMainShell().use { scenario ->
            scenario.onActivity { it.openEventScreen(TicketInformationScreen(eventId)) }
            // runUntil polls until every listed text shows at once, since the card draws only
            // after the event arrives carrying the ticket.
            assertTrue(scenario.runUntil { listOf("Sunday kick-about", it.getString(R.string.attendee), "bob", "Pariser Platz, 10117 Berlin, Germany").all { text -> text in it.texts() } })
            // The QR image carries no text, so it is found by its content description.
            assertTrue(scenario.runUntil { it.getString(R.string.ticket_qr_code) in it.descriptions() })
        }
    }

    /** The ticket's QR image holds the ticket's code, so the organiser's scan reads it back. */
    @Test
    fun theTicketsQrImageReadsBackAsItsCode() = runBlocking {
        val code = "0d6f0c7e-5b1a-4c1e-9a63-2f4f3c1d8b21"
        val bitmap = mutableStateOf<Bitmap?>(null)
        // load() must have set the bitmap state by the time it returns, or the !! below throws.
        QrBitmapLoader(code, mutableStateOf(false), bitmap).load()
        val image = bitmap.value!!
        // getPixels copies ARGB ints row by row with a stride equal to the width, the layout
        // RGBLuminanceSource reads.
        val pixels = IntArray(image.width * image.height).also { image.getPixels(it, 0, image.width, 0, 0, image.width, image.height) }
        // HybridBinarizer turns the luminance into black and white; decode throws if it finds no
        // QR code, which fails the test.
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(image.width, image.height, pixels))))
        assertEquals(code, read.text)
    }
}
