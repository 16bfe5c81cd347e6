package app.profile3

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di2.getModule
import app.navigation5.EventManagement
import app.navigation5.OthersProfileHomeScreen
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.lannera.viwin.BackendTest
import org.lannera.viwin.R
import org.lannera.viwin.createEvent
import org.lannera.viwin.di.ApplicationModule
import org.lannera.viwin.logInAs
import org.lannera.viwin.ui.click
import org.lannera.viwin.ui.openMainShell
import org.lannera.viwin.ui.runUntil
import org.lannera.viwin.ui.texts
import org.robolectric.annotation.Config

/**
 * Job 34: another user's profile loads, and follow then block show on it after a reload; from the
 * shell, the profile shows that user's events, whose "see all" opens that user's list.
 * The screen's follow and block actions (FollowUsernameCoroutine, ProfileEventCoroutine) are not in
 * the build yet, so this makes their repository calls on the view model's repository.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class OthersProfileTest : BackendTest() {

    override val appModules get() = listOf(ApplicationModule().getModule())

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

    @Test
    fun anotherUsersEventsShowOnTheProfileAndSeeAllOpensTheirList() {
        server.addUser("ana@example.org", "secret-1", "ana")
        server.addUser("bob@example.org", "secret-1", "bob")
        logInAs("bob@example.org")
        server.createEvent("Bob's run", startsInHours = 3)
        logInAs("ana@example.org")
        server.createEvent("Evening match", startsInHours = 2)
        logInAs("bob@example.org")
        openMainShell().use { scenario ->
            scenario.onActivity { it.deepLinkHandler!!.navigate(OthersProfileHomeScreen("ana")) }
            assertTrue(scenario.runUntil { "Evening match" in it.texts() })
            scenario.onActivity { it.click(it.getString(2131952803)) }
            assertTrue(scenario.runUntil { it.deepLinkHandler!!.currentDestination!!.hasRoute(EventManagement::class) && "Evening match" in it.texts() && it.getString(R.string.block) !in it.texts() })
            scenario.onActivity { assertEquals(false, "Bob's run" in it.texts()) }
        }
    }
}
