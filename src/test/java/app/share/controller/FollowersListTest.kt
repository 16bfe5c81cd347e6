/*
 * Two tests of the followers list. The first sets up follows through the gallery service while
 * logged in as each user, then drives ShareController directly. It seeds the username, turns
 * loading off and awaits idle before reading the list, and follows a row back with
 * SkillSelectionUpdater. The second opens the Followers screen in the main shell, removes a
 * follower through its confirmation dialog and reads the test server's store. Follows are made
 * before any view model or shell exists, so the first load already sees them.
 */
package app.share.controller

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import app.di2.getModule
import app.navigation5.Followers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.lannera.viwin.BackendTest
import org.lannera.viwin.R
import org.lannera.viwin.di.ApplicationModule
import org.lannera.viwin.ui.click
import org.lannera.viwin.ui.openMainShell
import org.lannera.viwin.ui.runUntil
import org.lannera.viwin.ui.texts
import org.lannera.viwin.awaitIdleOnMain
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config

/** The followers list shows who follows the user, and a follower can be followed back from it. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class FollowersListTest : BackendTest() {

    override val appModules get() = listOf(ApplicationModule().getModule())

    /**
     * Reduces the list to username and follow-flag pairs. The !! fails the test if the followers
     * were never loaded.
     */
    private fun ShareController.followers() = state.value.followersViewEntity!!.items.map { it.username to it.isFollow }

    @Test
    fun theFollowersAreListedAndOneIsFollowedBack() {
        server.addUser("ana@example.org", "secret-1", "ana")
        server.addUser("bob@example.org", "secret-1", "bob", "Bob", "Berg")
        server.addUser("cara@example.org", "secret-1", "cara", "Cara", "Cole")
        // Whoever is logged in makes the follow. Here each of bob and cara follows ana, so ana has
        // two followers.
        for (follower in listOf("bob", "cara")) {
            logInAs("$follower@example.org")
            runBlocking { ShareController().galleryService.value.followUser("ana").getOrThrow() }
        }
        logInAs("ana@example.org")
        // ana already follows cara, so cara's row starts as followed and bob's does not.
        runBlocking { ShareController().galleryService.value.followUser("cara").getOrThrow() }

        // The screen opens with ana's username and loads.
        val viewModel = ShareController()
        // The username is set before loading is turned off. awaitIdleOnMain is awaited before any
        // read, so the asserts see the state after the work these calls started.
        viewModel.emit(viewModel.state.value.copy(username = "ana"))
        viewModel.setLoading(false)
        viewModel.awaitIdleOnMain()
        assertEquals(false, viewModel.state.value.isInformationFetcherLoading)
        // Rows come in list order, bob then cara. The flag is whether ana follows each of them.
        assertEquals(listOf("bob" to false, "cara" to true), viewModel.followers())

        // bob's row: follow back.
        val bob = viewModel.state.value.followersViewEntity!!.items.first()
        // Runs the row's update directly instead of tapping. The state shows bob as followed
        // without a reload.
        runBlocking { SkillSelectionUpdater(viewModel, bob).update() }
        assertEquals(listOf("bob" to true, "cara" to true), viewModel.followers())
        // The refresh reloads from the backend. The same pairs afterwards show the follow was
        // stored, not only set in the view model.
        viewModel.dispatchOnRefresh()
        viewModel.awaitIdleOnMain()
        assertEquals(listOf("bob" to true, "cara" to true), viewModel.followers())
    }

    /** From the start: a follower is removed from the followers only once the user confirms. */
    @Test
    fun removingAFollowerAsksFirst() {
        server.addUser("ana@example.org", "secret-1", "ana")
        server.addUser("bob@example.org", "secret-1", "bob", "Bob", "Berg")
        logInAs("bob@example.org")
        runBlocking { ShareController().galleryService.value.followUser("ana").getOrThrow() }
        // bob and ana now follow each other, so bob's row in ana's followers offers unfollow.
        logInAs("ana@example.org")
        runBlocking { ShareController().galleryService.value.followUser("bob").getOrThrow() }
        openMainShell().use { scenario ->
            scenario.onActivity { it.deepLinkHandler!!.navigate(Followers("ana")) }
            assertTrue(scenario.runUntil { it.getString(R.string.unfollow) in it.texts() })
            // The dialog is sent through the view model's events, so the button is clicked until it shows.
            assertTrue(scenario.runUntil { "Is it OK to remove bob?" in it.texts() || run { it.click(it.getString(R.string.unfollow)); false } })
            // Confirming with yes is what removes bob as a follower.
            scenario.onActivity { it.click(it.getString(R.string.yes)) }
            // The follow label appears once bob's row has changed.
            assertTrue(scenario.runUntil { it.getString(R.string.follow) in it.texts() })
        }
        // Read under the store's lock after the shell is closed. single() fails if a username is
        // missing or repeated.
        val (ana, bob) = synchronized(server.store) { listOf("ana", "bob").map { name -> server.store.users.values.single { it.username == name } } }
        // The pair asks whether bob still follows ana (false, he was removed as a follower) and
        // whether ana still follows bob (true, left alone).
        assertEquals(false to true, (ana.id in bob.following) to (bob.id in ana.following))
    }
}
