package app.reader

import android.app.Application
import android.content.Context
import android.provider.Settings
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di2.getModule
import app.navigation5.Dialog
import app.navigation5.NormalScreen
import app.navigation5.PersonalDetailsScreen
import app.navigation5.ProfileLocationSelectionScreen
import app.photoselector.PersonalDetailsEvent
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.lannera.viwin.BackendTest
import org.lannera.viwin.awaitIdleOnMain
import org.lannera.viwin.di.ApplicationModule
import org.lannera.viwin.logInAs
import org.lannera.viwin.ui.openMainShell
import org.lannera.viwin.ui.runUntil
import org.lannera.viwin.ui.texts
import org.robolectric.annotation.Config
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * Edited personal details with a new avatar are saved and load again from the backend.
 * The form is filled through the screen's text handlers (the username is checked with the
 * server), the picked location and the prepared photo are set as their screens leave them, and
 * the save runs through the view model's onSubmit (RefreshStatusJob).
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class EditPersonalDetailsTest : BackendTest() {

    override val appModules get() = listOf(ApplicationModule().getModule())

    @Test
    fun editedNamesUsernameAndAvatarAreSavedAndLoadAgain() {
        server.addUser("ana@example.org", "secret-1", "ana", "Ana", "Lind")
        logInAs("ana@example.org")
        val avatar = File.createTempFile("avatar", ".png").apply {
            deleteOnExit(); ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", this)
        }

        val viewModel = ReaderViewModel()
        viewModel.onFirstnameChanged("Anna")
        viewModel.onLastnameChanged("Lindqvist")
        viewModel.onUsernameChanged("anna_l")
        viewModel.awaitIdleOnMain()
        viewModel.emit(viewModel.store.value.copy(selectedLocationLatitude = 52.52, selectedLocationLongitude = 13.40,
            selectedLocationName = "Berlin, Germany", compressedProfilePicture = avatar))

        val event = runBlocking {
            val event = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { viewModel.events.first() } }
            viewModel.onSubmit()
            event.await()
        }
        assertEquals(PersonalDetailsEvent.Saved, event)

        val details = runBlocking { ReaderViewModel().fetcher.value.fetchMetadata().getOrThrow() }
        assertEquals(listOf("Anna", "Lindqvist", "anna_l", "Berlin, Germany"),
            listOf(details.firstName, details.lastName, details.username, details.locationName))
        assertTrue(details.profileUrl.contains("/files/"))
    }

    /**
     * From the shell, offline: the failed load of personal details, and of the profile location
     * picker, opens the error's dialog, a route that each screen hands to its navigation callback.
     */
    @Test
    fun withoutAConnectionTheFailedLoadsShowTheErrorDialog() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        // The loader stays under the dialog, and the looper never idles while an endless animation runs: animations are off, as on a test device.
        Settings.Global.putFloat(ApplicationProvider.getApplicationContext<Context>().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        openMainShell().use { scenario ->
            server.stop()
            for (screen in listOf(PersonalDetailsScreen.INSTANCE, ProfileLocationSelectionScreen.INSTANCE)) {
                scenario.onActivity { it.deepLinkHandler!!.navigate(screen) }
                // The screen's own dialog: the shell's offline loads may show theirs too.
                assertTrue(scenario.runUntil {
                    val destinations = it.deepLinkHandler!!.currentBackStack.value.map { entry -> entry.destination }
                    val at = destinations.indexOfFirst { destination -> destination.hasRoute(screen::class) }
                    at >= 0 && destinations.getOrNull(at + 1)?.hasRoute(Dialog::class) == true && it.getString(2131952767) in it.texts()
                })
                scenario.onActivity { it.deepLinkHandler!!.popBackStack<NormalScreen>(false) }
            }
        }
    }
}
