package app.invites

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.lannera.viwin.BackendTest
import org.lannera.viwin.awaitIdleOnMain
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config

/** Job 37: the blocked users list shows whom the user blocked, and an unblocked user leaves it. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class BlockedUsersTest : BackendTest() {

    private fun InviteViewModel.load(refresh: Boolean): List<String> {
        setLoading(refresh)
        awaitIdleOnMain()
        return store.value.blockList!!.blockedUserInformationSolmeNia.map { it.username }
    }

    @Test
    fun theBlockedUsersAreListedAndAnUnblockedOneLeavesTheList() {
        server.addUser("ana@example.org", "secret-1", "ana")
        server.addUser("bob@example.org", "secret-1", "bob", "Bob", "Berg")
        server.addUser("cara@example.org", "secret-1", "cara", "Cara", "Cole")
        logInAs("ana@example.org")
        val viewModel = InviteViewModel()
        // ana blocks both (the profile's block call); neither has a photo of their own.
        runBlocking { listOf("bob", "cara").forEach { viewModel.inviteRepository.value.deleteItem(it).getOrThrow() } }

        assertEquals(listOf("bob", "cara"), viewModel.load(false))
        val bob = viewModel.store.value.blockList!!.blockedUserInformationSolmeNia.first()
        assertEquals("Bob Berg", "${bob.firstName} ${bob.lastName}")
        assertTrue(bob.photoUrl, bob.photoUrl.startsWith("https://") && bob.photoUrl.endsWith("/files/default-avatar.png"))

        // The row's unblock button.
        runBlocking { SendInvitesAction(viewModel, bob, ApplicationProvider.getApplicationContext()).invoke(this) }
        assertEquals(listOf("cara"), viewModel.store.value.blockList!!.blockedUserInformationSolmeNia.map { it.username })
        assertEquals(listOf("cara"), viewModel.load(true))
    }
}
