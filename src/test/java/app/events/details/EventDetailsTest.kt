package app.events.details

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.events5.EventRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.lannera.viwin.awaitOnMain
import org.lannera.viwin.createEvent
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config
import android.net.Uri
import org.lannera.viwin.R
import org.lannera.viwin.ui.click
import org.lannera.viwin.ui.openMainShell
import org.lannera.viwin.ui.runUntil
import org.lannera.viwin.ui.texts
import org.junit.Assert.assertTrue
import app.di2.getModule
import org.lannera.viwin.di.ApplicationModule
import app.navigation2.EventDetailScreen
import org.lannera.viwin.ui.openEventScreen
import org.lannera.viwin.ui.progress
import android.content.Intent
import android.content.pm.ActivityInfo
import org.robolectric.Shadows.shadowOf

/** Event details; a visitor opens an event by its link and sees it with its place. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class EventDetailsTest : BackendTest() {

    override val appModules get() = listOf(ApplicationModule().getModule())

    /** An event of ana's; returns its slug, bob signed in. */
    private fun anasEventSeenByBob(): String {
        server.addUser("ana@example.org", "secret-1", "ana")
        server.addUser("bob@example.org", "secret-1", "bob")
        logInAs("ana@example.org")
        val eventId = server.createEvent("Evening match", startsInHours = 30)
        logInAs("bob@example.org")
        return runBlocking { get<EventRepository>(EventRepository::class.java).getEventDetails(eventId).getOrThrow().slug }
    }

    @Test
    fun aVisitorOpensAnEventFromItsLink() {
        val slug = anasEventSeenByBob()

        // The route's slug reaches the view model as its event id, then the screen loads.
        val viewModel = EventDetailScreenViewModel()
        viewModel.emit(viewModel.uiState.value.copy(eventInformationId = slug))
        viewModel.loadEventDetails(false).awaitOnMain()

        val state = viewModel.uiState.value
        assertEquals(false, state.isLoading)
        assertEquals("Evening match", state.information?.title)
        assertEquals("Five a side, all levels.", state.information?.about)
        assertEquals("ana", state.information?.userInformationResponseModel?.username)
        assertEquals("Brandenburger Tor", state.reverseGeocodingViewEntity?.reverseGeocodingSolmeNia?.first()?.name)
    }

    /** From the start: the event's link opens its details, where the visitor attends and leaves. */
    @Test
    fun theEventLinkOpensTheDetailsWhereTheVisitorAttendsAndLeaves() {
        val slug = anasEventSeenByBob()
        fun attendees() = synchronized(server.store) { server.store.events.values.single().attendees.size }
        openMainShell().use { scenario ->
            scenario.onActivity { it.deepLinkHandler!!.navigate(Uri.parse("vvdeeplink://event-detail/?slug=$slug")) }
            assertTrue(scenario.runUntil { "Evening match" in it.texts() })
            scenario.onActivity { it.click(it.getString(R.string.string_7f130140)) }
            assertTrue(scenario.runUntil { attendees() == 1 })
            assertTrue(scenario.runUntil { it.getString(R.string.string_7f130144) in it.texts() })
            scenario.onActivity { it.click(it.getString(R.string.string_7f130144)) }
            assertTrue(scenario.runUntil { attendees() == 0 })
        }
    }

    /** The details' actions: the visitor follows the owner, opens the place, adds the attended event to the calendar, shares its link and its image. */
    @Test
    fun theVisitorFollowsTheOwnerOpensThePlaceAddsToTheCalendarAndShares() {
        val slug = anasEventSeenByBob()
        // The event's two covers are the stand-in's stored pictures.
        synchronized(server.store) { server.store.events.values.single().files = server.store.files.keys.take(2) }
        fun bobFollowsAna() = synchronized(server.store) { server.store.users.values.let { u -> u.single { it.username == "ana" }.id in u.single { it.username == "bob" }.following } }
        openMainShell().use { scenario ->
            scenario.onActivity { it.deepLinkHandler!!.navigate(Uri.parse("vvdeeplink://event-detail/?slug=$slug")) }
            assertTrue(scenario.runUntil { it.getString(R.string.follow) in it.texts() })
            // The covers slide on as their bars fill, and stop on the last: 300 steps each, one a poll here.
            assertTrue(scenario.runUntil(60_000) { it.progress().firstOrNull() == 1f })
            assertTrue(scenario.runUntil(60_000) { it.progress() == listOf(1f, 1f) })
            scenario.onActivity { it.click(it.getString(R.string.follow)) }
            assertTrue(scenario.runUntil { bobFollowsAna() && it.getString(R.string.follow) !in it.texts() })
            val started = mutableListOf<Intent>()
            fun press(label: Int) = scenario.onActivity { it.click(it.getString(label)); started += shadowOf(it).nextStartedActivity }
            press(R.string.string_7f13011d)
            press(R.string.open_in_waze)
            press(R.string.string_7f13027e)
            assertEquals(listOf("geo:52.5163,13.3777", "https://waze.com/ul?ll=52.5163,13.3777&z=10&navigate=yes"), started.take(2).map { it.dataString })
            assertEquals("https://api.events.example/api/ios/event-detail?slug=$slug", started[2].getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.getStringExtra(Intent.EXTRA_TEXT))
            // The calendar is offered once the visitor attends.
            scenario.onActivity { it.click(it.getString(R.string.string_7f130140)) }
            assertTrue(scenario.runUntil { it.getString(R.string.add_to_calendar) in it.texts() })
            press(R.string.add_to_calendar)
            assertEquals(Intent.ACTION_INSERT to "Evening match", started[3].action to started[3].getStringExtra("title"))
            scenario.onActivity { it.click(it.getString(R.string.string_7f13027d)) }
            assertTrue(scenario.runUntil { it.getString(R.string.string_7f13027c) in it.texts() })
            // Back on the details, the share screen's image load ends with the screen, not after the test.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            assertTrue(scenario.runUntil { it.getString(R.string.string_7f13027d) in it.texts() })
            // The share screen's portrait lock ends with it.
            scenario.onActivity { assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, it.requestedOrientation) }
        }
    }

    /** On a device with no maps app: opening the place leaves the details as they are. */
    @Test
    fun withoutAMapsAppOpeningThePlaceKeepsTheDetails() {
        val slug = anasEventSeenByBob()
        openMainShell().use { scenario ->
            scenario.onActivity { it.deepLinkHandler!!.navigate(Uri.parse("vvdeeplink://event-detail/?slug=$slug")) }
            assertTrue(scenario.runUntil { it.getString(R.string.string_7f13011d) in it.texts() })
            scenario.onActivity { shadowOf(it.application).checkActivities(true); it.click(it.getString(R.string.string_7f13011d)) }
            assertTrue(scenario.runUntil { "Evening match" in it.texts() })
        }
    }

    /** From the start: within a day of the start, the details count down to it, and the owner's main button opens the check-in scan. */
    @Test
    fun withinADayTheDetailsCountDownAndTheOwnersCheckInButtonOpensTheScan() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        val slug = runBlocking { get<EventRepository>(EventRepository::class.java).getEventDetails(server.createEvent("Evening match", startsInHours = 2)).getOrThrow().slug }
        openMainShell().use { scenario ->
            scenario.onActivity { it.deepLinkHandler!!.navigate(Uri.parse("vvdeeplink://event-detail/?slug=$slug")) }
            assertTrue(scenario.runUntil { it.getString(R.string.string_7f130082) in it.texts() })
            // Within the day, the countdown to the start ticks on under its caption.
            var shown = emptyList<String>()
            scenario.onActivity { shown = it.texts() }
            assertTrue(scenario.runUntil { it.getString(R.string.string_7f130261) in it.texts() && (it.texts() - shown.toSet()).isNotEmpty() })
            scenario.onActivity { it.click(it.getString(R.string.string_7f130082)) }
            assertTrue(scenario.runUntil { it.getString(R.string.event_explanation_barcode) in it.texts() })
        }
    }

    /** On a full event: its capacity reached, the owner's check-in button still opens the scan. */
    @Test
    fun onAFullEventTheOwnersCheckInButtonStillOpensTheScan() {
        server.addUser("ana@example.org", "secret-1", "ana")
        val bob = server.addUser("bob@example.org", "secret-1", "bob")
        logInAs("ana@example.org")
        val eventId = server.createEvent("Evening match", startsInHours = 2)
        synchronized(server.store) { server.store.events.values.single().apply { fields.addProperty("max_capacity", 1); attendees[bob] = "accepted" } }
        openMainShell().use { scenario ->
            scenario.onActivity { it.openEventScreen(EventDetailScreen(eventId)) }
            assertTrue(scenario.runUntil { it.getString(R.string.string_7f130082) in it.texts() })
            scenario.onActivity { it.click(it.getString(R.string.string_7f130082)) }
            assertTrue(scenario.runUntil { it.getString(R.string.event_explanation_barcode) in it.texts() })
        }
    }

    /** From the start: a paid attendee's give-up button asks first; cancelling keeps the place, confirming gives it up. */
    @Test
    fun aPaidAttendeeGivesUpThePlaceOnlyOnceConfirmed() {
        server.addUser("ana@example.org", "secret-1", "ana")
        server.addUser("bob@example.org", "secret-1", "bob")
        server.setStripeConnected("ana")
        logInAs("ana@example.org")
        val eventId = server.createEvent("Paid clinic", startsInHours = 30, price = 15)
        logInAs("bob@example.org")
        runBlocking { get<EventRepository>(EventRepository::class.java).attendEvent(eventId).getOrThrow() }
        server.payInvoice(synchronized(server.store) { server.store.invoices.values.single().id })
        fun attendees() = synchronized(server.store) { server.store.events.values.single().attendees.size }
        openMainShell().use { scenario ->
            scenario.onActivity { it.openEventScreen(EventDetailScreen(eventId)) }
            assertTrue(scenario.runUntil { it.getString(R.string.string_7f130144) in it.texts() })
            scenario.onActivity { it.click(it.getString(R.string.string_7f130144)) }
            assertTrue(scenario.runUntil { it.getString(R.string.string_7f13006c) in it.texts() })
            scenario.onActivity { it.click(it.getString(R.string.string_7f13006c)) }
            assertTrue(scenario.runUntil { it.getString(R.string.string_7f13006c) !in it.texts() })
            assertEquals(1, attendees())
            scenario.onActivity { it.click(it.getString(R.string.string_7f130144)) }
            assertTrue(scenario.runUntil { it.getString(R.string.string_7f13006c) in it.texts() })
            // The sheet's confirm button, shown over the details, is found first.
            scenario.onActivity { it.click(it.getString(R.string.string_7f130144)) }
            assertTrue(scenario.runUntil { attendees() == 0 })
        }
    }

    /** From the start: an event link whose event is gone shows the server's message as a dialog. */
    @Test
    fun aLinkToAnUnknownEventShowsTheServersMessage() {
        server.addUser("bob@example.org", "secret-1", "bob")
        logInAs("bob@example.org")
        openMainShell().use { scenario ->
            scenario.onActivity { it.deepLinkHandler!!.navigate(Uri.parse("vvdeeplink://event-detail/?slug=gone")) }
            assertTrue(scenario.runUntil { "Event not found." in it.texts() })
        }
    }
}
