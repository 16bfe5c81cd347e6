package app.profile3

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.lannera.viwin.BackendTest
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config

/**
 * Job 34: another user's profile loads, and follow then block show on it after a reload.
 * The screen's follow and block actions (FollowUsernameCoroutine, ProfileEventCoroutine) are not in
 * the build yet, so this makes their repository calls on the view model's repository.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class OthersProfileTest : BackendTest() {

    private fun ProfileViewModel.settle() = runBlocking {
        withTimeout(10_000) { while (true) { val busy = viewModelScope.coroutineContext[Job]!!.children.toList(); if (busy.isEmpty()) break; busy.forEach { it.join() } } }
    }

    @Test
    fun anotherUsersProfileShowsTheFollowAndThenTheBlock() {
        val anaId = server.addUser("ana@example.org", "secret-1", "ana")
        server.addUser("bob@example.org", "secret-1", "bob", "Bob", "Berg")
        logInAs("ana@example.org")

        val viewModel = ProfileViewModel()
        viewModel.setState(viewModel.store.value.copy(profileUsername = "bob"))
        viewModel.setProcessing(false)
        viewModel.settle()
        val loaded = viewModel.store.value
        assertEquals(anaId.toString(), loaded.myProfileId)
        assertEquals("Bob", loaded.profileDataModel!!.profilePersonalInformation.firstName)
        assertEquals(false to true, loaded.profileDataModel!!.isFollow to loaded.shouldShowProfileContent)

        assertEquals(true, runBlocking { viewModel.repository.followUser("bob").getOrThrow() })
        viewModel.setProcessing(true)
        viewModel.settle()
        assertEquals(true, viewModel.store.value.profileDataModel!!.isFollow)
        assertEquals(false, viewModel.store.value.isRefreshing)

        assertEquals(true, runBlocking { viewModel.repository.deleteItem("bob").getOrThrow() })
        viewModel.setProcessing(true)
        viewModel.settle()
        val blocked = viewModel.store.value
        assertEquals(true to false, blocked.profileDataModel!!.isBlocked to blocked.profileDataModel!!.isFollow)
        assertEquals(false, blocked.shouldShowProfileContent)
    }
}
