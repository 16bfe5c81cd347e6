package app.reader

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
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
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * Job 39: edited personal details with a new avatar are saved and load again from the backend.
 * The form is filled through the screen's text handlers (the username is checked with the
 * server), the picked location and the prepared photo are set as their screens leave them, and
 * the save runs through the view model's onSubmit (RefreshStatusJob).
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class EditPersonalDetailsTest : BackendTest() {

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
}
