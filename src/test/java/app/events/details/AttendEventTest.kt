/*
 * Exercises a visitor attending and leaving an event from the details view model, for one public
 * event and one private event. bobOpensAnasEvent prepares the event and returns a view model with
 * its details loaded. tap runs one action coroutine on the main thread, waits for the main thread
 * to go idle, and returns the user status the state then holds. Each test ends by checking that
 * the server store holds no attendees.
 */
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
import org.lannera.viwin.awaitIdleOnMain
import org.lannera.viwin.awaitOnMain
import org.lannera.viwin.createEvent
import org.lannera.viwin.data.network.requestModels.events.EventPrivacyType
import org.lannera.viwin.data.solmeNia.events.details.UserStatusType
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config
import kotlin.coroutines.EmptyCoroutineContext

/** A visitor attends a free event from its details screen and leaves it, or withdraws a request. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AttendEventTest : BackendTest() {

    /** ana's event; bob is signed in and has its details screen open. */
    private fun bobOpensAnasEvent(privacy: EventPrivacyType): EventDetailScreenViewModel {
        server.addUser("ana@example.org", "secret-1", "ana")
        server.addUser("bob@example.org", "secret-1", "bob")
        logInAs("ana@example.org")
        val eventId = server.createEvent("Evening match", startsInHours = 30, privacy = privacy)
        logInAs("bob@example.org")
        // The details are keyed by slug, so the slug is fetched as bob and set as
        // eventInformationId before the first load.
        val slug = runBlocking { get<EventRepository>(EventRepository::class.java).getEventDetails(eventId).getOrThrow().slug }
        val viewModel = EventDetailScreenViewModel()
        viewModel.emit(viewModel.uiState.value.copy(eventInformationId = slug))
        viewModel.loadEventDetails(false).awaitOnMain()
        return viewModel
    }

    /** Runs the coroutine the screen's action button launches, then the reload it starts. */
    private fun EventDetailScreenViewModel.tap(action: suspend EventDetailScreenViewModel.() -> Unit): UserStatusType? {
        // Waiting for the launched job alone is not enough: awaitIdleOnMain also lets main-thread
        // work the job queued settle before the status is read. The result is null if no details
        // are loaded.
        launchOnMain(EmptyCoroutineContext) { action() }.awaitOnMain()
        awaitIdleOnMain()
        return uiState.value.information?.userStatus
    }

    @Test
    fun aVisitorAttendsAFreeEventAndLeavesIt() {
        val viewModel = bobOpensAnasEvent(EventPrivacyType.PUBLIC)
        assertEquals(UserStatusType.NOT_REGISTERED, viewModel.uiState.value.information?.userStatus)

        // On the public event, the attend action makes bob accepted at once and lists him among
        // the users.
        assertEquals(UserStatusType.ACCEPTED, viewModel.tap { AttendResponseCoroutine(this) })
        assertEquals(listOf("bob"), viewModel.uiState.value.information?.users?.map { it.username })

        // JoinStatusSuspend takes him back to not registered. toMap copies the attendees under the
        // lock, so the comparison never reads a map while it changes.
        assertEquals(UserStatusType.NOT_REGISTERED, viewModel.tap { JoinStatusSuspend() })
        assertEquals(emptyMap<Int, String>(), synchronized(server.store) { server.store.events.values.single().attendees.toMap() })
    }

    @Test
    fun aRequestToAPrivateEventWaitsForTheOrganiserAndCanBeWithdrawn() {
        val viewModel = bobOpensAnasEvent(EventPrivacyType.PRIVATE)

        // On the private event, the same action leaves bob pending until the organiser decides.
        assertEquals(UserStatusType.PENDING, viewModel.tap { AttendResponseCoroutine(this) })

        assertEquals(UserStatusType.NOT_REGISTERED, viewModel.tap { JoinStatusSuspend() })
        assertEquals(emptyMap<Int, String>(), synchronized(server.store) { server.store.events.values.single().attendees.toMap() })
    }
}
