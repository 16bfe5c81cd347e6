/*
 * Drives the skills dialog with a Compose test rule against the test server. It creates and logs
 * in a user, renders DialogContent with a fresh SaveViewModel and waits for the skill list to load
 * before tapping a skill. Closing is seen through a flag that one of the callbacks sets. The saved
 * result is then read back from the backend through a second SaveViewModel's repository.
 */
package app.save.ui

import android.app.Application
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ui3.DialogContent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.lannera.viwin.BackendTest
import org.lannera.viwin.R
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config

/** On the profile skills screen (headed Skills), the skill the user taps is saved with the screen's button, and the screen closes. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SkillsScreenTest : BackendTest() {

    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun theTappedSkillIsSaved() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        var closed = false
        val viewModel = SaveViewModel()
        // Only the fourth callback is observed. It sets closed, which the later wait treats as the
        // sign that saving finished and the screen closed.
        composeRule.setContent { DialogContent(viewModel, {}, {}, { closed = true }, {}, {}, {}) }
        // The skills arrive asynchronously, so the test waits up to ten seconds for any node
        // containing Tennis. Substring matching lets the label carry more text.
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText("Tennis", substring = true).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText("Skills").assertExists()

        // Matching text alone could hit a non-clickable node, so both matchers are combined to
        // pick the tappable one.
        composeRule.onNode(hasText("Tennis", substring = true) and hasClickAction()).performClick()
        // The tap's toggle runs on the view model's pool; save once it has landed.
        composeRule.waitUntil(10_000) { viewModel.store.value.skillsViewEntity!!.skills.any { it.isSelected } }
        composeRule.onNodeWithText(ApplicationProvider.getApplicationContext<Application>().getString(R.string.save_button_text)).performClick()

        composeRule.waitUntil(10_000) { closed }
        // A new view model reads from the backend rather than from the screen's state, so the
        // assertion shows what was stored.
        val saved = runBlocking { SaveViewModel().saveRepository.loadOrders().getOrThrow() }.skills
        assertEquals(listOf("Tennis"), saved.filter { it.isSelected }.map { it.name })
    }
}
