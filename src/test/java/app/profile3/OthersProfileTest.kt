/*
 * Drives another user's profile in the main shell through the activity's deepLinkHandler. Buttons
 * are clicked by their string resources, and runUntil polls until the screen text and the fake
 * server's store agree. Follow, unfollow, block and unblock are checked both on screen and in the
 * signed-in user's following and blocked sets. The events test sets each event's owner by logging
 * in as that user before createEvent.
 */
package app.profile3

import android.app.Application
import backend.stamp
import java.time.Instant
import java.time.temporal.ChronoUnit
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di2.getModule
import app.navigation5.EventManagement
import app.navigation5.OthersProfileHomeScreen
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
 * From the shell: another user's profile follows, unfollows and blocks, and shows that user's
 * events, whose "see all" opens that user's list.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class OthersProfileTest : BackendTest() {

    override val appModules get() = listOf(ApplicationModule().getModule())

    /** From the shell: ana follows bob on his profile, unfollows once confirmed, then blocks and unblocks him, each once confirmed. */
    @Test
    fun anotherUsersProfileFollowsUnfollowsAndBlocksOnceConfirmed() {
        server.addUser("ana@example.org", "secret-1", "ana")
        val bobId = server.addUser("bob@example.org", "secret-1", "bob", "Bob", "Berg")
        logInAs("ana@example.org")
        // Copies the signed-in user's following and blocked ids under the store's lock, so each
        // poll reads a consistent pair.
        fun ana() = synchronized(server.store) { server.store.users.values.single { it.username == "ana" }.let { it.following.toSet() to it.blocked.toSet() } }
        openMainShell().use { scenario ->
            scenario.onActivity { it.deepLinkHandler!!.navigate(OthersProfileHomeScreen("bob")) }
            assertTrue(scenario.runUntil { it.getString(R.string.follow) in it.texts() })
            scenario.onActivity { it.click(it.getString(R.string.follow)) }
            // Both must hold: the other user's id is stored on the server, and the button now
            // reads unfollow.
            assertTrue(scenario.runUntil { ana().first == setOf(bobId) && it.getString(R.string.unfollow) in it.texts() })
            // Unfollow asks first; the dialog's button, shown over the profile, is found first.
            scenario.onActivity { it.click(it.getString(R.string.unfollow)) }
            assertTrue(scenario.runUntil { it.getString(R.string.cancel) in it.texts() })
            // The second click on the unfollow label lands on the dialog's confirm button, which
            // carries the same label.
            scenario.onActivity { it.click(it.getString(R.string.unfollow)) }
            assertTrue(scenario.runUntil { ana().first.isEmpty() && it.getString(R.string.follow) in it.texts() })
            scenario.onActivity { it.click(it.getString(R.string.block)) }
            assertTrue(scenario.runUntil { it.getString(R.string.cancel) in it.texts() })
            scenario.onActivity { it.click(it.getString(R.string.block)) }
            // Once the block is stored, a dialog with a close button appears. Closing it leaves
            // unblock in place of follow.
            assertTrue(scenario.runUntil { ana().second == setOf(bobId) && it.getString(R.string.close) in it.texts() })
            scenario.onActivity { it.click(it.getString(R.string.close)) }
            assertTrue(scenario.runUntil { it.getString(R.string.unblock) in it.texts() && it.getString(R.string.follow) !in it.texts() })
            scenario.onActivity { it.click(it.getString(R.string.unblock)) }
            assertTrue(scenario.runUntil { it.getString(R.string.accept) in it.texts() })
            scenario.onActivity { it.click(it.getString(R.string.accept)) }
            assertTrue(scenario.runUntil { ana().second.isEmpty() })
        }
    }

    @Test
    fun anotherUsersEventsShowOnTheProfileAndSeeAllOpensTheChosenTabsList() {
        server.addUser("ana@example.org", "secret-1", "ana")
        server.addUser("bob@example.org", "secret-1", "bob")
        // The logged-in user at each createEvent becomes that event's owner. The viewer gets one
        // event and the profile owner gets two.
        logInAs("bob@example.org")
        server.createEvent("Bob's run", startsInHours = 3)
        logInAs("ana@example.org")
        server.createEvent("Evening match", startsInHours = 2)
        val past = server.createEvent("Morning match", startsInHours = 2)
        // Moves the second event into the past by setting its start 50 hours and its end 48 hours
        // before now in the server's stored fields.
        synchronized(server.store) { listOf("start_time" to 50L, "end_time" to 48L).forEach { (field, hoursAgo) ->
            server.store.events.getValue(past.toInt()).fields.addProperty(field, stamp(Instant.now().minus(hoursAgo, ChronoUnit.HOURS))) } }
        logInAs("bob@example.org")
        openMainShell().use { scenario ->
            scenario.onActivity { it.deepLinkHandler!!.navigate(OthersProfileHomeScreen("ana")) }
            assertTrue(scenario.runUntil { "Evening match" in it.texts() })
            // The past tab's See all opens ana's past events.
            scenario.onActivity { it.click(it.getString(2131952178)) }
            assertTrue(scenario.runUntil { "Morning match" in it.texts() })
            scenario.onActivity { it.click(it.getString(2131952803)) }
            // The screen must be the events destination and show the past event without the block
            // button, so the list has replaced the profile.
            assertTrue(scenario.runUntil { it.deepLinkHandler!!.currentDestination!!.hasRoute(EventManagement::class) && "Morning match" in it.texts() && it.getString(R.string.block) !in it.texts() })
            // Neither the viewer's own event nor the profile owner's upcoming event is listed
            // among the past events.
            scenario.onActivity { assertEquals(listOf(false, false), listOf("Bob's run", "Evening match").map { name -> name in it.texts() }) }
        }
    }
}
