/*
 * Seeds three backend users, logs in as the first, and has that user block the other two through
 * the invite view model's repository before the screen is composed. It then waits until both
 * blocked users' full names render and checks that a user with no photo of their own gets a
 * default-avatar URL. Next it taps the first row's button and waits for that row to disappear. The
 * final assertion reads the backend's store directly, so it checks the server's state rather than
 * the screen's.
 */
package app.core2

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.invites.InviteViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.lannera.viwin.BackendTest
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config

/** The blocked users screen lists whom the user blocked, and a row's button unblocks that user, who leaves the list. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class BlockedUsersScreenTest : BackendTest() {

    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun theBlockedUsersAreListedAndARowsButtonUnblocks() {
        server.addUser("ana@example.org", "secret-1", "ana")
        server.addUser("bob@example.org", "secret-1", "bob", "Bob", "Berg")
        // Only the third user is kept, because after the unblock the blocked list must equal
        // exactly this one user.
        val cara = server.addUser("cara@example.org", "secret-1", "cara", "Cara", "Cole")
        logInAs("ana@example.org")
        val viewModel = InviteViewModel()
        // ana blocks both (the profile's block call); neither has a photo of their own.
        runBlocking { listOf("bob", "cara").forEach { viewModel.inviteRepository.value.deleteItem(it).getOrThrow() } }
        composeRule.setContent { DialogHost(viewModel, {}, {}, {}, {}, {}, {}, {}) }
        fun shown(text: String) = composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        // The names appear only after the block list loads asynchronously; waitUntil polls for up
        // to ten seconds and fails the test on timeout.
        composeRule.waitUntil(10_000) { shown("Bob Berg") && shown("Cara Cole") }
        // The block list is nullable until loaded; the wait above ensures it is set, so first() is
        // the top row.
        val bob = viewModel.store.value.blockList!!.blockedUserInformationSolmeNia.first()
        assertTrue(bob.photoUrl, bob.photoUrl.startsWith("https://") && bob.photoUrl.endsWith("/files/default-avatar.png"))

        // bob's row comes first: its button unblocks him.
        composeRule.onAllNodesWithText(ApplicationProvider.getApplicationContext<Application>().getString(2131952786)).onFirst().performClick()
        composeRule.waitUntil(10_000) { !shown("Bob Berg") }
        // The blocked set is read while holding the store's monitor, as the other writes to
        // server.store in these tests do.
        assertEquals(listOf(cara), synchronized(server.store) { server.store.users.values.first { it.username == "ana" }.blocked.toList() })
    }
}
