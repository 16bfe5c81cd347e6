package profile2

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation5.Dialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.lannera.viwin.BackendTest
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config

/**
 * Job 36: the followings list shows whom the user follows, and an unfollowed user is gone after a reload.
 * The first test makes the unfollow's repository call on the view model's repository.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class FollowingsTest : BackendTest() {

    private fun SearchViewModel.settle() = runBlocking {
        withTimeout(10_000) { while (true) { val busy = viewModelScope.coroutineContext[Job]!!.children.toList(); if (busy.isEmpty()) break; busy.forEach { it.join() } } }
    }

    @Test
    fun theFollowedUsersAreListedAndAnUnfollowedOneIsGoneAfterReload() {
        server.addUser("ana@example.org", "secret-1", "ana")
        server.addUser("bob@example.org", "secret-1", "bob", "Bob", "Berg")
        server.addUser("cara@example.org", "secret-1", "cara", "Cara", "Cole")
        logInAs("ana@example.org")
        val viewModel = SearchViewModel()
        runBlocking { listOf("bob", "cara").forEach { viewModel.repository.followUser(it).getOrThrow() } }

        viewModel.updateState(viewModel.store.value.copy(username = "ana"))
        viewModel.setError(false)
        viewModel.settle()
        val loaded = viewModel.store.value
        assertEquals(false, loaded.isInformationFetcherLoading)
        assertEquals(listOf("bob" to true, "cara" to true), loaded.followingsViewEntity!!.followingsInformationResponseModels.map { it.username to it.isFollow })

        assertEquals(true, runBlocking { viewModel.repository.muteUser("bob").getOrThrow() })
        viewModel.setError(true)
        viewModel.settle()
        assertEquals(listOf("cara"), viewModel.store.value.followingsViewEntity!!.followingsInformationResponseModels.map { it.username })
        assertEquals(false, viewModel.store.value.isRefreshing)
    }

    /** The followings of an unknown user show the server's message as a dialog. */
    @Test
    fun theFollowingsOfAnUnknownUserShowTheServersMessage() = runBlocking {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        val dialogs = Channel<Dialog>(Channel.UNLIMITED)
        val effect = launch {
            SubmitUsernameAction({}, SearchViewModel(), "nobody", ApplicationProvider.getApplicationContext(), {}, { dialogs.trySend(it) }, {}, {}).invoke(this)
        }
        assertEquals("User not found.", withTimeout(10_000) { dialogs.receive() }.title)
        effect.cancel()
    }
}
