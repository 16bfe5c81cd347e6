package app.share.controller

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.lannera.viwin.BackendTest
import org.lannera.viwin.awaitIdleOnMain
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config

/** Job 35: the followers list shows who follows the user, and a follower can be followed back from it. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class FollowersListTest : BackendTest() {

    private fun ShareController.followers() = state.value.followersViewEntity!!.items.map { it.username to it.isFollow }

    @Test
    fun theFollowersAreListedAndOneIsFollowedBack() {
        server.addUser("ana@example.org", "secret-1", "ana")
        server.addUser("bob@example.org", "secret-1", "bob", "Bob", "Berg")
        server.addUser("cara@example.org", "secret-1", "cara", "Cara", "Cole")
        for (follower in listOf("bob", "cara")) {
            logInAs("$follower@example.org")
            runBlocking { ShareController().galleryService.value.followUser("ana").getOrThrow() }
        }
        logInAs("ana@example.org")
        runBlocking { ShareController().galleryService.value.followUser("cara").getOrThrow() }

        // The screen opens with ana's username and loads.
        val viewModel = ShareController()
        viewModel.emit(viewModel.state.value.copy(username = "ana"))
        viewModel.setLoading(false)
        viewModel.awaitIdleOnMain()
        assertEquals(false, viewModel.state.value.isInformationFetcherLoading)
        assertEquals(listOf("bob" to false, "cara" to true), viewModel.followers())

        // bob's row: follow back.
        val bob = viewModel.state.value.followersViewEntity!!.items.first()
        runBlocking { SkillSelectionUpdater(viewModel, bob).update() }
        assertEquals(listOf("bob" to true, "cara" to true), viewModel.followers())
        viewModel.dispatchOnRefresh()
        viewModel.awaitIdleOnMain()
        assertEquals(listOf("bob" to true, "cara" to true), viewModel.followers())
    }
}
