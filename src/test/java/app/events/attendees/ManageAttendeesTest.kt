/*
 * Exercises attendee management on a private event against the server, driving the view model
 * directly in some tests and the running main shell in others. Each test begins with
 * eventWithTwoRequests, which builds an event of ana's with join requests from bob and cid, and
 * then signs in as whichever user acts. The view-model tests set the event id by emitting a copied
 * state. They then wait on the store, either through reloaded or through a first-match predicate
 * capped at ten seconds. The shell tests open a screen, switch tabs with openTab and poll the
 * visible texts with runUntil. All reads and changes of server state happen inside
 * synchronized(server.store).
 */
package app.events.attendees

import android.app.Application
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.events5.EventRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.lannera.viwin.createEvent
import org.lannera.viwin.data.network.requestModels.events.EventPrivacyType
import org.lannera.viwin.data.solmeNia.events.AttendedStatus
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config
import screen.AttendeesScreenState
import org.lannera.viwin.di.ApplicationModule
import app.di2.getModule
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.lannera.viwin.ui.openMainShell
import org.lannera.viwin.ui.runUntil
import org.lannera.viwin.ui.texts
import app.navigation2.EventDetailScreen
import org.lannera.viwin.R
import org.lannera.viwin.ui.click
import org.lannera.viwin.ui.openEventScreen
import org.lannera.viwin.ui.type
import org.lannera.viwin.ui.MainActivity
import androidx.test.core.app.ActivityScenario
import app.navigation2.AttendeesScreen

/** Manage attendees; the owner accepts, rejects and removes, and nobody else may. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ManageAttendeesTest : BackendTest() {

    /**
     * Replaces the base class's module list with the application module built by getModule.
     */
    override val appModules get() = listOf(ApplicationModule().getModule())

    /** A private event of ana's starting in [startsInHours] that bob and cid asked to join; returns its id. */
    private fun eventWithTwoRequests(startsInHours: Long = 72): String {
        server.addUser("ana@example.org", "secret-1", "ana")
        // Only bob gets a first and last name, and the shell tests find him by that full name
        // among the visible texts.
        server.addUser("bob@example.org", "secret-1", "bob", "Bob", "Marley")
        server.addUser("cid@example.org", "secret-1", "cid")
        // The event is created while ana is signed in, so ana is its owner.
        logInAs("ana@example.org")
        val eventId = server.createEvent("Private match", startsInHours = startsInHours, privacy = EventPrivacyType.PRIVATE)
        for (who in listOf("bob", "cid")) {
            // Each requester signs in before calling attendEvent, so the request is made as that
            // user. Because the event is private, both requests are expected to stay pending.
            logInAs("$who@example.org")
            // getOrThrow makes a refused request fail the setup at once, instead of surfacing
            // later as a confusing assertion.
            runBlocking { get<EventRepository>(EventRepository::class.java).attendEvent(eventId).getOrThrow() }
        }
        return eventId
    }

    /**
     * Captures the current state, asks for a reload with setLoading(false), then waits for a state
     * that is not refreshing, not fetching and has a pending list. The identity check (!==)
     * rejects the captured state even if nothing changed, so a stale state is never returned. It
     * times out after 10,000 ms, which fails the test.
     */
    private fun AttendeesViewModel.reloaded(): AttendeesScreenState = runBlocking {
        val before = store.value
        setLoading(false)
        withTimeout(10_000) { store.first { it !== before && !it.isRefreshing && !it.isInformationFetcherLoading && it.pendingMembersViewEntity != null } }
    }

    /**
     * Both throw a NullPointerException on a state whose list is still null, so use them only
     * after a wait that guarantees the list.
     */
    private val AttendeesScreenState.members get() = membersViewEntity!!.users.map { it.username }
    private val AttendeesScreenState.pending get() = pendingMembersViewEntity!!.users.map { it.username }

    @Test
    fun theOwnerAcceptsRejectsAndRemovesAttendees() = runBlocking {
        val eventId = eventWithTwoRequests()
        logInAs("ana@example.org")
        val viewModel = AttendeesViewModel()
        // The event id reaches the view model only through its store. A copy of the current state
        // with eventId set must be emitted before any reload.
        viewModel.emit(viewModel.store.value.copy(eventId = eventId))
        var state = viewModel.reloaded()
        // ana owns the event, so edit mode is expected. No one is accepted yet, and both requests
        // are pending in the order bob, cid.
        assertEquals(true, state.shouldBeInEditMode)
        assertEquals(emptyList<String>(), state.members)
        assertEquals(listOf("bob", "cid"), state.pending)

        // Accepting through the repository bypasses the view model, so its state stays stale until
        // reloaded fetches again. After that, bob has moved from pending to members.
        viewModel.getRepository().updateAttendeeStatus(eventId, "bob", AttendedStatus.ACCEPTED).getOrThrow()
        state = viewModel.reloaded()
        assertEquals(listOf("bob"), state.members)
        assertEquals(listOf("cid"), state.pending)

        // Rejects cid, the single remaining pending user. The test does not reload here; it waits
        // for a state whose pending list is empty and not refreshing, so the job's result must
        // reach the store on its own.
        RejectAttendeeJob(viewModel, state.pendingMembersViewEntity!!.users.single())()
        state = withTimeout(10_000) { viewModel.store.first { it.pendingMembersViewEntity?.users?.isEmpty() == true && !it.isRefreshing } }
        assertEquals(listOf("bob"), state.members)

        // Removes bob, the only member. The final check confirms the removal does not put him back
        // among the pending.
        RemoveAttendeeJob(viewModel, state.membersViewEntity!!.users.single())()
        state = withTimeout(10_000) { viewModel.store.first { it.membersViewEntity?.users?.isEmpty() == true && !it.isRefreshing } }
        assertEquals(emptyList<String>(), state.pending)
    }

    @Test
    fun anAttendeeWhoIsNotTheOwnerIsRefused() = runBlocking {
        val eventId = eventWithTwoRequests()
        logInAs("bob@example.org")
        val viewModel = AttendeesViewModel()
        // bob attends but does not own the event, so his accept comes back as a failed result
        // rather than a thrown exception. exceptionOrNull reads the server's message from that
        // result.
        val refused = viewModel.getRepository().updateAttendeeStatus(eventId, "cid", AttendedStatus.ACCEPTED)
        assertEquals("Only the organiser can do this.", refused.exceptionOrNull()?.message)

        // ana signs back in and reloads; both users still pending proves the refused call changed
        // nothing.
        logInAs("ana@example.org")
        viewModel.emit(viewModel.store.value.copy(eventId = eventId))
        assertEquals(listOf("bob", "cid"), viewModel.reloaded().pending)
    }

    /** From the start: the pending-list link of the owner's event opens its attendees, with who asked to join. */
    @Test
    fun thePendingListLinkOpensTheAttendees() {
        val eventId = eventWithTwoRequests()
        logInAs("ana@example.org")
        // The pending-list deep link addresses the event by slug, so the slug is read from the
        // event details first.
        val slug = runBlocking { get<EventRepository>(EventRepository::class.java).getEventDetails(eventId).getOrThrow().slug }
        openMainShell().use { scenario ->
            scenario.onActivity { it.deepLinkHandler!!.navigate(Uri.parse("vvdeeplink://event-pending-list/?slug=$slug")) }
            scenario.openTab(R.string.attendees_pending)
            assertTrue(scenario.runUntil { it.texts().any { text -> "Bob Marley" in text } })
        }
    }

    /** From the start: the owner's attendees button on the event's details opens its attendees, with who asked to join; three days ahead there is no checked-in tab yet. */
    @Test
    fun theOwnersDetailsOpenTheAttendees() {
        val eventId = eventWithTwoRequests()
        logInAs("ana@example.org")
        openMainShell().use { scenario ->
            scenario.onActivity { it.openEventScreen(EventDetailScreen(eventId)) }
            // Waits until the members label is drawn, because clicking it earlier would find
            // nothing to click.
            assertTrue(scenario.runUntil { it.getString(R.string.attendees_members) in it.texts() })
            scenario.onActivity { it.click(it.getString(R.string.attendees_members)) }
            scenario.openTab(R.string.attendees_pending)
            assertTrue(scenario.runUntil { it.texts().any { text -> "Bob Marley" in text } })
            // The event starts in the default 72 hours, so the checked-in tab label must be
            // absent.
            scenario.onActivity { assertFalse(it.getString(R.string.attendees_checked_in) in it.texts()) }
        }
    }

    /** Opens the attendees screen's tab [tab] once its lists show. */
    private fun ActivityScenario<MainActivity>.openTab(tab: Int) {
        // The search label appearing is taken as the sign that the lists are drawn; only then is
        // the tab label clicked.
        assertTrue(runUntil { it.getString(R.string.attendees_search) in it.texts() })
        onActivity { it.click(it.getString(tab)) }
    }

    /**
     * From the start, on an event of ana's in twelve hours that bob and cid asked to join and dan attends, checked
     * in: the tabs part attendees, requests and checked-in, the search hides who doesn't match, and an accept the server
     * refuses (bob was accepted meanwhile) shows its error.
     */
    @Test
    fun theTabsPartTheListsSearchFiltersAndAFailedAcceptShowsItsError() {
        // Starts in 12 hours instead of the default 72, so the checked-in tab is offered, unlike
        // in the previous shell test.
        val eventId = eventWithTwoRequests(startsInHours = 12)
        val danId = server.addUser("dan@example.org", "secret-1", "dan", "Dan", "Day")
        logInAs("dan@example.org")
        runBlocking { get<EventRepository>(EventRepository::class.java).attendEvent(eventId).getOrThrow() }
        logInAs("ana@example.org")
        val events = get<EventRepository>(EventRepository::class.java)
        // dan is accepted while ana is signed in, so he counts as a member rather than a request.
        runBlocking { events.updateAttendeeStatus(eventId, "dan", AttendedStatus.ACCEPTED).getOrThrow() }
        // The check-in is written straight into the store, keyed by the event id converted to Int,
        // under the same lock the other store reads use.
        synchronized(server.store) { server.store.events.getValue(eventId.toInt()).checkedIn += danId }
        openMainShell().use { scenario ->
            scenario.onActivity { it.openEventScreen(AttendeesScreen(eventId)) }
            // The first tab lists members only: dan shows, and bob, still pending, does not.
            assertTrue(scenario.runUntil { "Dan Day" in it.texts() && "Bob Marley" !in it.texts() })
            scenario.openTab(R.string.attendees_pending)
            // The pending tab lists bob and cid, each with an accept button, so exactly two accept
            // labels are expected and dan is absent.
            assertTrue(scenario.runUntil { "Bob Marley" in it.texts() && "Dan Day" !in it.texts() && it.texts().count { t -> t == it.getString(R.string.accept) } == 2 })
            // The lower-case query matches part of bob's last name, so the list narrows to him and
            // leaves a single accept button.
            scenario.onActivity { it.type("marl") }
            assertTrue(scenario.runUntil { "Bob Marley" in it.texts() && it.texts().count { t -> t == it.getString(R.string.accept) } == 1 })
            scenario.onActivity { it.click(it.getString(R.string.attendees_checked_in)) }
            // Only dan was checked in, so the checked-in tab shows him and not bob.
            assertTrue(scenario.runUntil { "Dan Day" in it.texts() && "Bob Marley" !in it.texts() })

            // Reopens the pending tab so bob's accept button is on screen for the click below.
            scenario.onActivity { it.click(it.getString(R.string.attendees_pending)) }
            // Accepts bob on the server while the screen still shows his request. The accept click
            // that follows is then refused, and the server's message must appear.
            runBlocking { events.updateAttendeeStatus(eventId, "bob", AttendedStatus.ACCEPTED).getOrThrow() }
            scenario.onActivity { it.click(it.getString(R.string.accept)) }
            assertTrue(scenario.runUntil { "Only a request can be accepted." in it.texts() })
        }
    }
}
