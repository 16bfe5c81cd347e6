package app.reader

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.lannera.viwin.BackendTest
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * Job 39: edited personal details with a new avatar are saved and load again from the backend.
 * The screen reaches its save through RefreshStatusJob; this makes the same calls: the view
 * model's importFile for the avatar, then the save on the view model's repository.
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
        var uploadId: Int? = null
        runBlocking { viewModel.importFile(null, avatar) { uploadId = it } }
        assertTrue(uploadId != null)
        assertEquals(-1, viewModel.store.value.photoUploadingErrorMessage)

        assertEquals(true, runBlocking {
            viewModel.fetcher.value.uploadPhoto("Anna", "Lindqvist", "anna_l", 52.52, 13.40, "Berlin, Germany", uploadId).getOrThrow()
        })

        val details = runBlocking { ReaderViewModel().fetcher.value.fetchMetadata().getOrThrow() }
        assertEquals(listOf("Anna", "Lindqvist", "anna_l"), listOf(details.firstName, details.lastName, details.username))
        assertTrue(details.profileUrl.endsWith("/files/$uploadId"))
    }
}
