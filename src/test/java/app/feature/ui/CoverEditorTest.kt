/*
 * Gives ana two of the backend's stored files, the first as her main cover and the second as her
 * one extra cover, then renders CoverEditorScreen with an EditorViewModel. Once both covers are
 * loaded, the test taps the lowest tall tile and then the node with the resource id's text, and
 * waits for the close callback. Ana's record must then show the two swapped: the tapped file is
 * the main cover and the old main cover is the only extra cover.
 */
package app.feature.ui

import android.app.Application
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.lannera.viwin.BackendTest
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config

/** In the cover editor, the cover the user taps becomes the main cover once saved, and the editor closes. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class CoverEditorTest : BackendTest() {

    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun theTappedCoverIsSavedAsTheMainCover() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        // The backend store is read only under its own lock, here and below. single() requires ana
        // to be the only user.
        val ana = synchronized(server.store) { server.store.users.values.single() }
        val (first, second) = synchronized(server.store) {
            // The store must already hold at least two files. The first becomes ana's main cover
            // and the second her extra cover.
            server.store.files.keys.take(2).also { ana.mainCover = it[0]; ana.covers.add(it[1]) }
        }
        var closed = false
        val viewModel = EditorViewModel()
        composeRule.setContent { CoverEditorScreen(viewModel, {}, {}, { closed = true }, {}, {}, {}) }
        // Both covers must be in the view model's state before the tiles are looked for.
        composeRule.waitUntil(10_000) { viewModel.store.value.coversViewEntity?.items?.size == 2 }

        // The covers are the editor's tall tiles, one under the other; the second is scrolled to.
        val covers = composeRule.onAllNodes(hasClickAction())
        // Among clickable nodes, tiles are those taller than 150 px. The lowest one on screen is
        // the second cover, which is scrolled into view and tapped.
        covers[covers.fetchSemanticsNodes().withIndex().filter { it.value.size.height > 150 }.maxBy { it.value.positionInRoot.y }.index].performScrollTo().performClick()
        // Taps the node showing the text of the string resource with this id, after which the
        // editor is expected to close.
        composeRule.onNodeWithText(ApplicationProvider.getApplicationContext<Application>().getString(2131952236)).performClick()

        composeRule.waitUntil(10_000) { closed }
        // Ana's covers are swapped: the second file is now her main cover and the first her only
        // other cover.
        assertEquals(second to listOf(first), synchronized(server.store) { ana.mainCover to ana.covers.toList() })
    }
}
