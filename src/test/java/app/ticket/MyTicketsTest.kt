/*
 * Two ticket checks. In the first, ana creates an event 48 hours ahead and bob attends it. The
 * test then waits on TicketViewModel's state flow for a finished load and inspects the upcoming
 * and past lists. The second opens the main shell, stops the server, taps the Ticket tab and waits
 * for the error dialog's title.
 */
package app.ticket

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.events5.EventRepository
import event.entity.TicketInformationViewEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.lannera.viwin.createEvent
import org.lannera.viwin.logInAs
import org.lannera.viwin.di.ApplicationModule
import app.di2.getModule
import org.lannera.viwin.ui.click
import org.lannera.viwin.ui.openMainShell
import org.lannera.viwin.ui.runUntil
import org.lannera.viwin.ui.texts
import org.robolectric.annotation.Config

/** My tickets; a ticket for an event the user attends shows among the upcoming ones. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class MyTicketsTest : BackendTest() {

    override val appModules get() = listOf(ApplicationModule().getModule())

    @Test
    fun theTicketOfAnAttendedEventIsUpcomingAndNoneIsPast() = runBlocking {
        server.addUser("ana@example.org", "secret-1", "ana")
        server.addUser("bob@example.org", "secret-1", "bob")
        logInAs("ana@example.org")
        // Created while ana is logged in. startsInHours = 48 puts the event in the future, so its
        // ticket belongs among the upcoming ones.
        val eventId = server.createEvent("Sunday kick-about", startsInHours = 48)
        logInAs("bob@example.org")
        // bob attends while logged in, which gives bob the ticket the view model below loads.
        get<EventRepository>(EventRepository::class.java).attendEvent(eventId).getOrThrow()

        val viewModel = TicketViewModel()
        viewModel.refresh(false)
        // first suspends until a state has the upcoming list set and loading ended together, so an
        // in-between state is skipped. The timeout bounds the wait at ten seconds.
        val state = withTimeout(10_000) { viewModel.store.first { it.upcomingTickets != null && !it.isInformationFetcherLoading } }

        // The cast fails if any upcoming entry is of another type.
        val upcoming = state.upcomingTickets!!.entities.map { it as TicketInformationViewEntity }
        assertEquals(listOf("Sunday kick-about"), upcoming.map { it.eventInformationViewEntity.title })
        // The ticket must carry a non-blank identifier.
        assertEquals(true, upcoming.single().uuid.isNotBlank())
        // The past list must also be set, since the !! fails on null, and it must be empty.
        assertEquals(0, state.pastTickets!!.entities.size)
    }

    /** From the start, offline: the tickets tab shows its failed load as a dialog with the error's title. */
    @Test
    fun theTicketsTabWithoutAConnectionShowsTheErrorDialog() {
        server.addUser("bob@example.org", "secret-1", "bob")
        logInAs("bob@example.org")
        openMainShell().use { scenario ->
            server.stop()
            // The tab is found by its literal label.
            scenario.onActivity { it.click("Ticket") }
            assertTrue(scenario.runUntil { it.getString(2131952767) in it.texts() })
        }
    }
}
