/*
 * Adds two hobbies for the signed-in user through the search repository, shows the hobbies screen
 * and removes one with a row's button. The server's store then must hold only the remaining hobby,
 * read under its lock.
 */
package app.alerts

import android.app.Application
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.data.SearchRepository
import app.ui3.AddHobbiesScreen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config

/** The hobbies list shows the user's hobbies from the backend; a row's remove button removes that hobby. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class HobbiesListTest : BackendTest() {

    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun theUsersHobbiesAreListedAndARowsButtonRemovesOne() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        // Each search call adds a hobby, given by a name and an emoji, to the user on the server.
        val hobbies = get<SearchRepository>(SearchRepository::class.java)
        runBlocking {
            hobbies.search("Padel", "\uD83C\uDFBE").getOrThrow()
            hobbies.search("Chess", "\u265F").getOrThrow()
        }
        // Every navigation callback is a no-op; only the list and its buttons are under test.
        composeRule.setContent { AddHobbiesScreen(AlertViewModel(), {}, {}, {}, {}, {}, {}, {}) }
        // True when at least one node shows the text.
        fun shown(text: String) = composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        composeRule.waitUntil(10_000) { shown("Padel") && shown("Chess") }

        // The clickables from the top: the back button, then each row's remove button (Padel's first).
        composeRule.onAllNodes(hasClickAction())[1].performClick()
        // The row disappears only after the removal completes, so the test waits for it.
        composeRule.waitUntil(10_000) { !shown("Padel") }
        // The server must keep only Chess, along with its emoji.
        assertEquals(mapOf("Chess" to "\u265F"), synchronized(server.store) { server.store.users.values.single().hobbies.toMap() })
    }
}
