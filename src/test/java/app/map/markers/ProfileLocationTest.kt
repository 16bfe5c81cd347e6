package app.map.markers

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.geo.MapRepository
import com.mapbox.geojson.Point
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.lannera.viwin.awaitIdleOnMain
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config

/**
 * Job 40: pick the profile location on a map; a searched place is picked on the map, named and
 * saved as the profile's location.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ProfileLocationTest : BackendTest() {

    @Test
    fun aSearchedPlaceIsPickedOnTheMapNamedAndSaved() {
        server.addUser("ana@example.org", "secret-1", "ana", "Ana", "Lind")
        logInAs("ana@example.org")
        val viewModel = MapViewModel(get(MapRepository::class.java))
        viewModel.fetchNeededInformation()
        viewModel.awaitIdleOnMain()
        assertEquals("Ana", viewModel.store.value.personalDetailsViewEntity?.firstName)
        assertEquals(false, viewModel.store.value.confirmButtonIsEnabled)

        viewModel.updateSearchText("Hyde Park")
        viewModel.awaitIdleOnMain()
        val found = viewModel.store.value.geocodingViewEntity!!.features
        assertEquals(listOf("Hyde Park"), found.map { it.name })

        // The user taps the found place on the map.
        val place = found.single().coordinateInformationViewEntity
        runBlocking { ReverseGeocodeTask(viewModel, Point.fromLngLat(place.longitude, place.latitude)).run() }
        val picked = viewModel.store.value
        assertEquals("Hyde Park", picked.reverseGeocodingViewEntity?.reverseGeocodingSolmeNia?.first()?.name)
        assertEquals(place.latitude, picked.selectedLocation!!.latitude(), 1e-9)
        assertEquals(true, picked.confirmButtonIsEnabled)

        viewModel.confirmSelectedLocation()
        viewModel.awaitIdleOnMain()
        viewModel.fetchNeededInformation()
        viewModel.awaitIdleOnMain()
        assertEquals("Hyde Park", viewModel.store.value.personalDetailsViewEntity?.locationName)
    }
}
