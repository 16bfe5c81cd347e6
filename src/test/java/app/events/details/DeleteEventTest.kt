/*
 * Exercises an owner deleting an event, once through the details view model and once through the
 * running main shell. The view-model test loads the details by slug and runs JoinEventCoroutine on
 * the main thread. It then checks that the server store no longer has the event. The shell test
 * takes the event out of the store to provoke a refused request, then restores it. It then steps
 * through the prompts by clicking labels and polling texts, and ends once navigation reaches a
 * NormalScreen route.
 */
package app.events.details

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.events5.EventRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.lannera.viwin.awaitOnMain
import org.lannera.viwin.createEvent
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config
import kotlin.coroutines.EmptyCoroutineContext
import app.navigation2.EventDetailScreen
import androidx.navigation.NavDestination.Companion.hasRoute
import app.navigation5.NormalScreen
import org.lannera.viwin.R
import org.lannera.viwin.ui.click
import org.lannera.viwin.ui.openEventScreen
import org.lannera.viwin.ui.openMainShell
import org.lannera.viwin.ui.runUntil
import org.lannera.viwin.ui.texts
import app.di2.getModule
import org.lannera.viwin.di.ApplicationModule
/** The organiser deletes an event from its details screen. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class DeleteEventTest : BackendTest() {

    /**
     * Replaces the base class's module list with the application module built by getModule.
     */
    override val appModules get() = listOf(ApplicationModule().getModule())

    @Test
    fun theOwnerDeletesTheEvent() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        val eventId = server.createEvent("Evening match", startsInHours = 30)
        val slug = runBlocking { get<EventRepository>(EventRepository::class.java).getEventDetails(eventId).getOrThrow().slug }
        val viewModel = EventDetailScreenViewModel()
        viewModel.emit(viewModel.uiState.value.copy(eventInformationId = slug))
        viewModel.loadEventDetails(false).awaitOnMain()
        assertEquals("Evening match", viewModel.uiState.value.information?.title)

        // JoinEventCoroutine is awaited on the main thread; afterwards the store must no longer
        // contain the event.
        viewModel.launchOnMain(EmptyCoroutineContext) { JoinEventCoroutine(viewModel) }.awaitOnMain()

        // On success the delete spinner stays on while the screen closes.
        assertTrue(viewModel.uiState.value.deletingEventIsLoading)
        // Store keys are Int, so the string id is converted before the lookup.
        assertFalse(synchronized(server.store) { server.store.events.containsKey(eventId.toInt()) })
    }

    /**
     * From the start: the owner's event opens as an event screen route; its delete button asks
     * first. A refused delete shows the server's message; after it, cancelling the next question
     * stays on the event, and confirming deletes it and leaves the event screens.
     */
    @Test
    fun theOwnersDeleteButtonDeletesTheEventAndLeaves() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        val eventId = server.createEvent("Evening match", startsInHours = 30)
        openMainShell().use { scenario ->
            scenario.onActivity { it.openEventScreen(EventDetailScreen(eventId)) }
            assertTrue(scenario.runUntil { "Evening match" in it.texts() })
            // Removing the event while the screen still shows it makes the next request for it
            // fail. The removed object is kept so it can be put back under its own id; !! throws
            // if it was already gone.
            val event = synchronized(server.store) { server.store.events.remove(eventId.toInt())!! }
            // Clicking this label brings up the second one; clicking that sends the request, which
            // fails while the event is missing, so the server's message shows.
            scenario.onActivity { it.click(it.getString(R.string.string_7f1300c3)) }
            assertTrue(scenario.runUntil { it.getString(R.string.string_7f1300c0) in it.texts() })
            scenario.onActivity { it.click(it.getString(R.string.string_7f1300c0)) }
            assertTrue(scenario.runUntil { "Event not found." in it.texts() })
            // This label dismisses the message. The event is restored only after that click, and
            // the test waits for the message to disappear.
            scenario.onActivity { it.click(it.getString(R.string.string_7f130221)) }
            synchronized(server.store) { server.store.events[event.id] = event }
            assertTrue(scenario.runUntil { "Event not found." !in it.texts() })
            scenario.onActivity { it.click(it.getString(R.string.string_7f1300c3)) }
            // The label looked up by numeric resource id is the one whose click must close the
            // prompt while leaving the event on screen.
            assertTrue(scenario.runUntil { it.getString(2131951724) in it.texts() })
            scenario.onActivity { it.click(it.getString(2131951724)) }
            assertTrue(scenario.runUntil { it.getString(2131951724) !in it.texts() && "Evening match" in it.texts() })
            scenario.onActivity { it.click(it.getString(R.string.string_7f1300c3)) }
            assertTrue(scenario.runUntil { it.getString(R.string.string_7f1300c0) in it.texts() })
            // Before the final confirmation the store still holds only the restored event, showing
            // the earlier dismissal deleted nothing.
            assertEquals(1, synchronized(server.store) { server.store.events.size })
            scenario.onActivity { it.click(it.getString(R.string.string_7f1300c0)) }
            // The store must empty once confirmed, and the shell must then reach a destination
            // whose route is of type NormalScreen.
            assertTrue(scenario.runUntil { synchronized(server.store) { server.store.events.isEmpty() } })
            assertTrue(scenario.runUntil { it.deepLinkHandler?.currentDestination?.hasRoute(NormalScreen::class) == true })
        }
    }
}
