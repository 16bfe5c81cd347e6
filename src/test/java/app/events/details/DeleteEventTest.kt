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

/** Job 27: the organiser deletes an event from its details screen. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class DeleteEventTest : BackendTest() {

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

        viewModel.launchOnMain(EmptyCoroutineContext) { JoinEventCoroutine(viewModel) }.awaitOnMain()

        // On success the delete spinner stays on while the screen closes.
        assertTrue(viewModel.uiState.value.deletingEventIsLoading)
        assertFalse(synchronized(server.store) { server.store.events.containsKey(eventId.toInt()) })
    }
}
