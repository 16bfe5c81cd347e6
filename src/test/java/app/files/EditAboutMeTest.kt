/*
 * Drives the about-me save against the test backend. A logged-in user's view model is seeded with
 * summary text and one picked photo that has no file id, and then SubmitAllAction runs in the view
 * model's context. Events are collected on an unconfined scope while the save runs. Collection
 * stops only after the main looper is idle, so the single dismiss event is not missed. The test
 * then checks the uploaded photo in the view model's state, and what a fresh view model reads back
 * from the server.
 */
package app.files

import android.app.Application
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.aboutme.AboutMeGalleryViewEntity
import app.aboutme.AboutMeInformationViewEntity
import dialog.DialogEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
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

/** Edit "about me"; the new text and a picked photo are saved and load again from the backend. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class EditAboutMeTest : BackendTest() {

    @Test
    fun theTextAndAPickedPhotoAreSavedAndLoadAgain() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        val photo = File.createTempFile("gallery", ".png").apply {
            deleteOnExit(); ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", this)
        }

        // The editor with the typed text and one photo picked from the device.
        val viewModel = FilesViewModel()
        // A null fileId marks the photo as not yet uploaded, which is the state the save must
        // change; the assertions below expect a file id afterwards.
        val picked = AboutMeGalleryViewEntity(fileId = null, image = photo, uri = Uri.parse("content://media/picked/1"))
        viewModel.emit(viewModel.store.value.copy(
            summaryEditText = "Goalkeeper since 2010.",
            aboutMeInformationViewEntity = AboutMeInformationViewEntity(listOf(picked), ""),
        ))
        val events = mutableListOf<Any>()
        // Dispatchers.Unconfined runs the collector at once up to its first suspension, so it is
        // subscribed before the save emits anything.
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.events.collect { events.add(it) } }

        // Save.
        viewModel.launchInContext { SubmitAllAction(viewModel)(this) }
        viewModel.awaitIdleOnMain()
        collecting.cancel()

        assertEquals(listOf<Any>(DialogEvent.Dismiss), events)
        val uploaded = viewModel.store.value.aboutMeInformationViewEntity!!.aboutMeGalleryViewEntity.single()
        assertTrue(uploaded.fileId != null && uploaded.imageIsUploaded)
        // A new view model reads through the backend rather than the first view model's state, so
        // a match here shows the summary and photo were persisted.
        val saved = runBlocking { FilesViewModel().galleryRepository.value.loadPhotos().getOrThrow() }
        assertEquals("Goalkeeper since 2010.", saved.summary)
        assertEquals(listOf(uploaded.fileId), saved.aboutMeGalleryViewEntity.map { it.fileId })
    }
}
