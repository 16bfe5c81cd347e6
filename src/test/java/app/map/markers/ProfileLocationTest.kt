package app.map.markers

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.geo.MapRepository
import app.ui3.MapScreenUi
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.lannera.viwin.awaitIdleOnMain
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config

/**
 * Pick the profile location on a map; the screen loads the profile, a searched place is
 * chosen, named and saved as the profile's location, and the screen closes.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ProfileLocationTest : BackendTest() {

    @get:Rule
    val composeRule = createComposeRule()

    private fun MapViewModel.settle() {
        awaitIdleOnMain()
        composeRule.waitForIdle()
    }

    @Test
    fun aSearchedPlaceIsChosenNamedAndSaved() {
        server.addUser("ana@example.org", "secret-1", "ana", "Ana", "Lind")
        logInAs("ana@example.org")
        val viewModel = MapViewModel(get(MapRepository::class.java))
        var closed = 0
        composeRule.setContent { MapScreenUi.MapScreen(viewModel, {}, {}, { closed++ }, {}, {}) }
        viewModel.settle()
        assertEquals("Ana", viewModel.store.value.personalDetailsViewEntity?.firstName)

        // The search sheet: type the place, then choose the one found.
        viewModel.showSearchBottomSheet()
        viewModel.settle()
        composeRule.onNode(hasSetTextAction()).performTextInput("Hyde Park")
        viewModel.settle()
        composeRule.onNode(hasText("Hyde Park") and !hasSetTextAction()).performClick()
        viewModel.settle()
        val picked = viewModel.store.value
        assertEquals(false, picked.searchBottomSheetIsShowing)
        assertEquals("Hyde Park", picked.reverseGeocodingViewEntity?.reverseGeocodingSolmeNia?.first()?.name)
        assertEquals(true, picked.confirmButtonIsEnabled)

        composeRule.onNodeWithText("Confirm").performClick()
        viewModel.settle()
        assertEquals(1, closed)
        viewModel.fetchNeededInformation()
        viewModel.settle()
        assertEquals("Hyde Park", viewModel.store.value.personalDetailsViewEntity?.locationName)
    }

    /**
     * The profile already has a place: it is named on loading, and Confirm saves it without the map
     * being moved. (The view model alone: the stand-in map follows the device's location at once
     * when the screen opens, before the place is loaded.)
     */
    @Test
    fun theSavedPlaceIsConfirmedAsItIs() {
        val ana = server.addUser("ana@example.org", "secret-1", "ana", "Ana", "Lind")
        synchronized(server.store) { server.store.users.getValue(ana).apply { lat = 52.3580; lng = 4.8686 } }
        logInAs("ana@example.org")
        val viewModel = MapViewModel(get(MapRepository::class.java))
        viewModel.fetchNeededInformation()
        viewModel.awaitIdleOnMain()
        assertEquals("Vondelpark", viewModel.store.value.reverseGeocodingViewEntity?.reverseGeocodingSolmeNia?.first()?.name)

        viewModel.confirmSelectedLocation()
        viewModel.awaitIdleOnMain()
        assertEquals("Vondelpark", synchronized(server.store) { server.store.users.getValue(ana).location })
    }
}
