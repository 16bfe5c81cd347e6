package app.event.details

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account2.AuthDependency
import app.events5.EventRepository
import app.geo.MapRepository
import app.geo.model.ReverseGeocodingViewEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.lannera.viwin.createEvent
import org.lannera.viwin.data.solmeNia.events.details.UserStatusType
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config
import app.navigation2.TicketInformationScreen
import org.lannera.viwin.di.ApplicationModule
import app.di2.getModule
import app.navigation2.NavRoute
import app.navigation5.EventManagement
import kotlinx.serialization.json.Json
import org.junit.Assert.assertTrue
import org.lannera.viwin.ui.openMainShell
import org.lannera.viwin.ui.runUntil
import org.lannera.viwin.ui.texts

/**
 * Job 24: ticket details; the attended event as its ticket holder sees it. The app's reverse geocoder
 * (app.geo.BearerTokenRemoteSource) is outside the build, so the place comes from [noPlaces].
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class TicketDetailsTest : BackendTest() {

    override val appModules get() = listOf(ApplicationModule().getModule())

    private val noPlaces = object : MapRepository {
        override suspend fun getProfile(query: String) = Result.failure<Nothing>(UnsupportedOperationException())
        override suspend fun updateProfile(first: String, second: String) = Result.success(ReverseGeocodingViewEntity(arrayListOf()))
        override suspend fun updateSkills(first: String, second: String, third: String) = Result.failure<Nothing>(UnsupportedOperationException())
    }

    @Test
    fun theTicketScreenShowsTheAttendedEvent() = runBlocking {
        server.addUser("ana@example.org", "secret-1", "ana")
        server.addUser("bob@example.org", "secret-1", "bob", "Bob", "Marley")
        logInAs("ana@example.org")
        val eventId = server.createEvent("Sunday kick-about", startsInHours = 48)
        logInAs("bob@example.org")
        val events = get<EventRepository>(EventRepository::class.java)
        events.attendEvent(eventId).getOrThrow()

        val viewModel = EventDetailsViewModel(events, noPlaces, get<AuthDependency>(AuthDependency::class.java))
        viewModel.emit(viewModel.store.value.copy(incomingEventIdOrSlug = eventId))
        viewModel.fetchEventInformation().join()

        val state = viewModel.store.value
        assertEquals(false, state.informationIsLoading)
        assertEquals("Sunday kick-about", state.eventInformation!!.title)
        assertEquals(UserStatusType.ACCEPTED, state.eventInformation!!.userStatus)
    }
}
