package app.events.ui

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ui.state.EventsScreenState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.lannera.viwin.BackendTest
import org.lannera.viwin.addEventPhoto
import org.lannera.viwin.createEvent
import org.lannera.viwin.data.viewModelEntries.normal.events.list.EventListType
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config
import app.navigation2.ShowAllEvents
import org.lannera.viwin.R
import org.lannera.viwin.ui.click
import org.lannera.viwin.di.ApplicationModule
import app.di2.getModule
import org.junit.Assert.assertTrue
import org.lannera.viwin.ui.openEventScreen
import org.lannera.viwin.ui.openMainShell
import org.lannera.viwin.ui.recordImageRequests
import org.lannera.viwin.ui.runUntil
import org.lannera.viwin.ui.texts

/** Browse the events list, the user's own (from the profile) or another user's, upcoming or past. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class BrowseEventsTest : BackendTest() {

    override val appModules get() = listOf(ApplicationModule().getModule())

    /** ana has one finished and one coming event; bob is signed in. */
    private fun anasEvents() {
        server.addUser("ana@example.org", "secret-1", "ana")
        server.addUser("bob@example.org", "secret-1", "bob")
        logInAs("ana@example.org")
        server.createEvent("Evening match", startsInHours = 2)
        server.createEvent("Last week's match", startsInHours = -170)
        logInAs("bob@example.org")
    }

    /** Opens the list as the screen's side effect does (username, then list type, then refresh); returns the titles shown. */
    private fun listShown(username: String?, type: EventListType): List<String> = runBlocking {
        val viewModel = EventListViewModel()
        viewModel.emit(viewModel.store.value.copy(incomingUsername = username))
        viewModel.emit(viewModel.store.value.copy(eventListType = type))
        viewModel.refreshEvents(false)
        val shown: EventsScreenState = withTimeout(10_000) { viewModel.store.first { it.data != null } }
        assertEquals(false, shown.isInformationFetcherLoading)
        shown.data!!.eventInformationSolmeNia.map { it.title }
    }

    /** The own list, which the profile opens without a username, holds only the user's events, the finished ones under past. */
    @Test
    fun theOwnListSplitsTheUsersUpcomingFromPastEvents() {
        anasEvents()
        server.createEvent("Bob's match", startsInHours = 5)
        logInAs("ana@example.org")
        assertEquals(listOf("Evening match"), listShown(null, EventListType.UP_COMING))
        assertEquals(listOf("Last week's match"), listShown(null, EventListType.PAST))
    }

    @Test
    fun anotherUsersListSplitsUpcomingFromPastEvents() {
        anasEvents()
        assertEquals(listOf("Evening match"), listShown("ana", EventListType.UP_COMING))
        assertEquals(listOf("Last week's match"), listShown("ana", EventListType.PAST))
    }

    /** From the start: the events list opens as an event screen route with each event's photo, and an event in it opens its details. */
    @Test
    fun theListOpensFromTheShellAndAnEventOpensItsDetails() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        val eventId = server.createEvent("Evening match", startsInHours = 30)
        val photoUrl = server.addEventPhoto(eventId)
        val requested = recordImageRequests()
        openMainShell().use { scenario ->
            scenario.onActivity { it.openEventScreen(ShowAllEvents(EventListType.UP_COMING, "ana")) }
            // The list's mapper asks for the photo over https, as the first commit's mappers do.
            assertTrue(scenario.runUntil { "Evening match" in it.texts() && photoUrl.replace("http://", "https://") in requested })
            scenario.onActivity { it.click("Evening match") }
            assertTrue(scenario.runUntil { it.getString(R.string.string_7f1300c3) in it.texts() })
        }
    }

    /** From the start, offline: the list's failed load shows as a dialog with the error's title. */
    @Test
    fun aListLoadedWithoutAConnectionShowsTheErrorDialog() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        openMainShell().use { scenario ->
            server.stop()
            scenario.onActivity { it.openEventScreen(ShowAllEvents(EventListType.UP_COMING, "ana")) }
            assertTrue(scenario.runUntil { it.getString(2131952767) in it.texts() })
        }
    }
}
