package app.map

import android.app.Application
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.users.UserInformationViewEntity
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import discovery.DiscoveryScreenState
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.lannera.viwin.BackendTest
import org.lannera.viwin.createEvent
import org.lannera.viwin.logInAs
import org.lannera.viwin.di.ApplicationModule
import org.lannera.viwin.ui.MainActivity
import org.lannera.viwin.ui.click
import org.lannera.viwin.ui.openMainShell
import org.lannera.viwin.ui.runUntil
import org.lannera.viwin.ui.texts
import org.lannera.viwin.ui.type
import app.di2.getModule
import org.robolectric.annotation.Config

/** Discover map; events near the map's centre, the user's position sent, and the search. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class DiscoverMapTest : BackendTest() {

    override val appModules get() = listOf(ApplicationModule().getModule())

    /** ana's event at the Brandenburger Tor; bob is signed in. */
    private fun anasEventInBerlin() {
        server.addUser("ana@example.org", "secret-1", "ana")
        server.addUser("bob@example.org", "secret-1", "bob")
        logInAs("ana@example.org")
        server.createEvent("Ana's Sunday match", startsInHours = 30)
        logInAs("bob@example.org")
    }

    private fun MapViewModel.eventsNear(lat: Double, lng: Double): DiscoveryScreenState = runBlocking {
        refreshNearby(lat, lng, zoom = 12.0, radius = 10.0)
        withTimeout(10_000) { screenData.first { !it.showEventsLoadingState } }
    }

    @Test
    fun theMapShowsTheEventsNearItsCentreAndSendsTheUsersPosition() = runBlocking {
        anasEventInBerlin()
        val viewModel = MapViewModel()

        val berlin = viewModel.eventsNear(52.5200, 13.4050)
        assertEquals(listOf("Ana's Sunday match"), berlin.mapEventsViewEntity!!.eventInformationSolmeNia.map { it.title })
        assertEquals(false, berlin.shouldShowWeDidNotFindAnyEvent)
        withTimeout(10_000) {
            while (synchronized(server.store) { server.store.users.values.single { it.username == "bob" }.lat } != 52.52) delay(20)
        }

        val munich = viewModel.eventsNear(48.1374, 11.5755)
        assertEquals(emptyList<String>(), munich.mapEventsViewEntity!!.eventInformationSolmeNia.map { it.title })
        assertEquals(true, munich.shouldShowWeDidNotFindAnyEvent)
    }

    @Test
    fun theSearchFindsAthletesAndEvents() = runBlocking {
        anasEventInBerlin()
        val viewModel = MapViewModel()
        viewModel.search("ana")
        val found = withTimeout(10_000) {
            viewModel.screenData.first { !it.showSearchLoadingState && it.searchedUsers != null && it.searchedEvents != null }
        }
        assertEquals("ana", found.searchTextField)
        assertEquals(listOf("ana"), found.searchedUsers!!.userInformationSolmeNia.map { (it as UserInformationViewEntity).username })
        assertEquals(listOf("Ana's Sunday match"), found.searchedEvents!!.events.map { it.title })
    }

    /** Clearing the search while its lookups are on their way (the server held) ends the loading state. */
    @Test
    fun clearingTheSearchDuringItsLookupsEndsTheLoading() = runBlocking {
        anasEventInBerlin()
        val viewModel = MapViewModel()
        synchronized(server.store) {
            viewModel.search("ana")
            runBlocking { withTimeout(10_000) { viewModel.screenData.first { it.showSearchLoadingState } } }
            viewModel.search("")
        }
        withTimeout(10_000) { viewModel.screenData.first { !it.showSearchLoadingState } }
        Unit
    }

    private fun MainActivity.mapView(): MapView? =
        generateSequence(listOf<View>(window.decorView)) { views -> views.flatMap { (it as? ViewGroup)?.children.orEmpty() }.ifEmpty { null } }
            .flatten().filterIsInstance<MapView>().firstOrNull()

    private fun MapView.touch(action: Int, x: Double, y: Double) = dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x.toFloat(), y.toFloat(), 0))

    /**
     * From the start tab, the discover map moved to Berlin: when it stops, the event found there is
     * listed in the sheet and drawn as a marker on the map, and a tap on the marker opens the event.
     */
    @Test
    fun theMapsMarkerOfANearbyEventOpensIt() {
        anasEventInBerlin()
        val berlin = Point.fromLngLat(13.3777, 52.5163)
        openMainShell().use { scenario ->
            // Reading the texts lays the compose content out, which attaches the map's view.
            assertTrue(scenario.runUntil { it.texts().isNotEmpty() && it.mapView() != null })
            scenario.onActivity { activity ->
                val map = activity.mapView()!!
                map.getMapboxMap().setCamera(CameraOptions.Builder().center(berlin).zoom(12.0).build())
                map.touch(MotionEvent.ACTION_DOWN, 100.0, 100.0)
                map.touch(MotionEvent.ACTION_MOVE, 101.0, 100.0)
                map.touch(MotionEvent.ACTION_UP, 101.0, 100.0)
            }
            // The sheet's card gives the event's day as the search's cards do.
            val day = DateTimeFormatter.ofPattern("E, MMM d", Locale.ENGLISH).withZone(ZoneOffset.UTC)
                .format(synchronized(server.store) { server.store.events.values.single().start!! })
            assertTrue(scenario.runUntil { listOf("Ana's Sunday match", day).all { text -> text in it.texts() } })
            scenario.onActivity { activity ->
                assertFalse("Five a side, all levels." in activity.texts())
                val map = activity.mapView()!!
                val marker = map.getMapboxMap().pixelForCoordinate(berlin)
                map.touch(MotionEvent.ACTION_DOWN, marker.x, marker.y)
                map.touch(MotionEvent.ACTION_UP, marker.x, marker.y)
            }
            assertTrue(scenario.runUntil { "Five a side, all levels." in it.texts() })
        }
    }

    /**
     * From the start tab, the discover map: typing in the sheet's search field (focusing it enters
     * search mode) shows the athletes found; the second tab (its title is one of the numeric string
     * ids) shows the events found.
     */
    @Test
    fun theStartTabsSearchShowsWhatItFoundUnderEachTab() {
        anasEventInBerlin()
        openMainShell().use { scenario ->
            scenario.onActivity { it.type("ana") }
            assertTrue(scenario.runUntil { "1 result" in it.texts() })
            scenario.onActivity { assertFalse("Ana's Sunday match" in it.texts()) }
            scenario.onActivity { it.click("string_7f1300e7") }
            assertTrue(scenario.runUntil { "Ana's Sunday match" in it.texts() })
        }
    }
}
