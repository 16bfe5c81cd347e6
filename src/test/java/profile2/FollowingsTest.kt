/*
 * Drives the followings list through the full application module, with data held by the in-process
 * test server. The first test makes ana follow bob and then cara. It opens the list by deep link
 * as ana and taps the first unfollow button, then checks the server's follow set. The second runs
 * SubmitUsernameAction for a username the server does not know and reads the title of the dialog
 * it raises.
 */
package profile2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di2.getModule
import app.navigation5.Dialog
import app.navigation5.Followings
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.lannera.viwin.BackendTest
import org.lannera.viwin.R
import org.lannera.viwin.di.ApplicationModule
import org.lannera.viwin.logInAs
import org.lannera.viwin.ui.click
import org.lannera.viwin.ui.openMainShell
import org.lannera.viwin.ui.runUntil
import org.lannera.viwin.ui.texts
import org.robolectric.annotation.Config

/**
 * The followings list shows whom the user follows, and a user is unfollowed with the button in his row.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class FollowingsTest : BackendTest() {

    /**
     * The whole app graph is loaded, because the main shell and its navigation are opened.
     */
    override val appModules get() = listOf(ApplicationModule().getModule())

    @Test
    fun theFollowedUsersAreListedAndOneIsUnfollowedFromTheList() {
        server.addUser("ana@example.org", "secret-1", "ana")
        val bob = server.addUser("bob@example.org", "secret-1", "bob", "Bob", "Berg")
        val cara = server.addUser("cara@example.org", "secret-1", "cara", "Cara", "Cole")
        logInAs("ana@example.org")
        // Follows are sent as ana through the repository; getOrThrow fails the test on any error.
        runBlocking { listOf("bob", "cara").forEach { SearchViewModel().repository.followUser(it).getOrThrow() } }
        // Reads of the server's store take the store's own lock, as in the other reads below.
        val ana = synchronized(server.store) { server.store.users.values.first { it.username == "ana" } }
        // The order bob, cara matches the order in which they were followed.
        assertEquals(listOf(bob, cara), synchronized(server.store) { ana.following.toList() })

        openMainShell().use { scenario ->
            scenario.onActivity { it.deepLinkHandler!!.navigate(Followings("ana")) }
            // Waits until both names show and exactly two unfollow buttons exist, one per row.
            assertTrue(scenario.runUntil { listOf("@bob", "@cara").all { name -> name in it.texts() } && it.texts().count { text -> text == it.getString(R.string.unfollow) } == 2 })
            // bob's row comes first: its button unfollows him.
            scenario.onActivity { it.click(it.getString(R.string.unfollow)) }
            // A follow button appears once one row has flipped.
            assertTrue(scenario.runUntil { it.getString(R.string.follow) in it.texts() })
        }
        // Only cara is left, so the unfollow reached the server and removed bob.
        assertEquals(listOf(cara), synchronized(server.store) { ana.following.toList() })
    }

    /** The followings of an unknown user show the server's message as a dialog. */
    @Test
    fun theFollowingsOfAnUnknownUserShowTheServersMessage() = runBlocking {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        // Unlimited capacity, so trySend from the dialog callback never drops the dialog.
        val dialogs = Channel<Dialog>(Channel.UNLIMITED)
        val effect = launch {
            // The sixth callback is the one that receives dialogs; the others do nothing here.
            SubmitUsernameAction({}, SearchViewModel(), "nobody", ApplicationProvider.getApplicationContext(), {}, { dialogs.trySend(it) }, {}, {}).invoke(this)
        }
        assertEquals("User not found.", withTimeout(10_000) { dialogs.receive() }.title)
        // The launched effect is a child of runBlocking, which would otherwise wait for it to
        // finish.
        effect.cancel()
    }
}
