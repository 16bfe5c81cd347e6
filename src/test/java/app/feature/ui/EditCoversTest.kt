/*
 * Drives EditorViewModel without a screen. The state is filled with covers, one is made the main
 * cover through updatePage, and LoadPagesStarter runs the save. The first test collects events on
 * an unconfined scope and waits for the main thread to go idle. It then checks for a single
 * Finished event, the cover ids written back into the state, and the covers the backend holds. The
 * second test saves a main cover id that no stored file has, and checks that the spinner stops and
 * adding is enabled again.
 */
package app.feature.ui

import android.app.Application
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.cover.CoverInformationViewEntity
import app.cover.ItemListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.lannera.viwin.BackendTest
import org.lannera.viwin.awaitIdleOnMain
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config
import ui.state.Finished
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** Edit cover photos; picked photos are uploaded, one is made the main cover, and they load again. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class EditCoversTest : BackendTest() {

    /**
     * Writes an 8 by 8 RGB PNG to a temp file that is deleted when the JVM exits, so each picked
     * cover has a real image to upload.
     */
    private fun picture(): File = File.createTempFile("cover", ".png").apply {
        deleteOnExit(); ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", this)
    }

    @Test
    fun pickedCoversAreSavedWithTheChosenMainCover() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")

        // Two photos picked from the device; the user makes the second the main cover.
        val viewModel = EditorViewModel()
        // A null coverId marks a cover as not yet uploaded, and each cover has its own content
        // Uri.
        val first = CoverInformationViewEntity(coverId = null, image = picture(), uri = Uri.parse("content://media/picked/1"))
        val second = CoverInformationViewEntity(coverId = null, image = picture(), uri = Uri.parse("content://media/picked/2"))
        viewModel.updateState { copy(coversViewEntity = ItemListState(listOf(first, second))) }
        // Choosing the second cover with updatePage makes it the main cover, and save becomes
        // enabled.
        viewModel.updatePage(second)
        assertEquals(true, viewModel.store.value.saveButtonIsEnabled)
        val events = mutableListOf<Any>()
        // Collecting on Dispatchers.Unconfined starts at once on this thread, so events emitted
        // during the save are recorded. The job is cancelled once the view model is idle.
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.events.collect { events.add(it) } }

        // Save.
        runBlocking { LoadPagesStarter(viewModel)() }
        // Waits for work the save posted to the main thread before events and state are read.
        viewModel.awaitIdleOnMain()
        collecting.cancel()

        assertEquals(listOf<Any>(Finished), events)
        // After the save, every cover in the state has a coverId; !! fails if one is still
        // missing.
        val ids = viewModel.store.value.coversViewEntity!!.items.map { it.coverId!! }
        val saved = runBlocking { viewModel.service.value.loadUser().getOrThrow() }
        // The backend returns the second cover first, marked as main, and then the first cover,
        // not main.
        assertEquals(listOf(ids[1] to true, ids[0] to false), saved.items.map { it.coverId to it.isMainCover })
    }

    /** The backend refuses the covers (a main cover that is not a stored file): saving stops and adding is enabled again. */
    @Test
    fun aRefusedSaveStopsTheSpinner() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        val viewModel = EditorViewModel()
        // One cover that already has an id and the main flag set, with no image or Uri.
        viewModel.updateState { copy(coversViewEntity = ItemListState(listOf(CoverInformationViewEntity(coverId = "999", isMainCover = true)))) }

        runBlocking { LoadPagesStarter(viewModel)() }
        viewModel.awaitIdleOnMain()

        val state = viewModel.store.value
        // After the refusal, the spinner is off and add photo is enabled again.
        assertEquals(false to true, state.isSubmitLoading to state.addPhotoButtonIsEnabled)
    }
}
