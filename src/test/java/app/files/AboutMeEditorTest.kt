/*
 * Gives ana an about text and one gallery photo, the backend's first stored file, then renders
 * AboutMeEditorScreen with its dialog, confirm and close callbacks caught in local variables. The
 * test taps the photo's close icon, checks the dialog's title, and runs the caught confirm action.
 * It then replaces the text and saves. Once the close callback fires, ana's record in the store
 * must hold the new text and an empty gallery.
 */
package app.files

import android.app.Application
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation5.Dialog
import app.ui.card.ConfirmAction
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.lannera.viwin.BackendTest
import org.lannera.viwin.R
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config

/** In the about-me editor, a photo removed with its close icon and the typed text are saved, and the editor closes. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AboutMeEditorTest : BackendTest() {

    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun aRemovedPhotoAndTheTypedTextAreSaved() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        val ana = synchronized(server.store) {
            // The gallery gets the id of the store's first file, so the store must hold at least
            // one file.
            server.store.users.values.single().also { it.aboutSummary = "Runner."; it.aboutGallery.add(server.store.files.keys.first()) }
        }
        val context = ApplicationProvider.getApplicationContext<Application>()
        var dialog: Dialog? = null
        var confirm: ConfirmAction? = null
        var closed = false
        // The callbacks keep what the screen asks for: the dialog to show, the confirm action and
        // the close request. The cast throws if a confirm of any other kind arrives.
        composeRule.setContent { AboutMeEditorScreen(FilesViewModel(), {}, { dialog = it }, { closed = true }, { confirm = it as ConfirmAction }, {}, {}) }
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText("Runner.").fetchSemanticsNodes().isNotEmpty() }

        // The clickables from the top: the back button, the text field, the photo's close icon, add photo and save.
        composeRule.onAllNodes(hasClickAction() and !hasSetTextAction())[1].performClick()
        // Removing a photo first asks for confirmation, and the dialog's title must be the string
        // with this resource id.
        composeRule.waitUntil(10_000) { dialog != null }
        assertEquals(context.getString(2131952233), dialog!!.title)
        // Running the caught action does what the dialog's confirm would do.
        confirm!!()
        // Three clickables left (back, add photo and save) means the photo and its close icon are
        // gone.
        composeRule.waitUntil(10_000) { composeRule.onAllNodes(hasClickAction() and !hasSetTextAction()).fetchSemanticsNodes().size == 3 }

        // performTextReplacement replaces the whole text rather than appending to it.
        composeRule.onNodeWithText("Runner.").performTextReplacement("Goalkeeper since 2010.")
        composeRule.onNodeWithText(context.getString(R.string.save)).performClick()
        composeRule.waitUntil(10_000) { closed }
        // Both changes reached the backend: the new summary and an empty gallery.
        assertEquals("Goalkeeper since 2010." to emptyList<Int>(), synchronized(server.store) { ana.aboutSummary to ana.aboutGallery.toList() })
    }
}
