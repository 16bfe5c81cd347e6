package org.lannera.viwin.ui

import android.app.Application
import android.os.Looper
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di2.getModule
import app.navigation5.NormalScreen
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.lannera.viwin.BackendTest
import org.lannera.viwin.di.ApplicationModule
import org.lannera.viwin.logInAs
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 17 from the start: MainActivity opens on the splash, which checks the app and takes a signed-in user to the main shell. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class MainActivityTest : BackendTest() {

    override val appModules get() = listOf(ApplicationModule().getModule())

    /** Runs the main looper (frames included) until [done] or ten seconds have passed. */
    private fun ActivityScenario<MainActivity>.runUntil(done: (MainActivity) -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            var reached = false
            onActivity { reached = done(it) }
            if (reached) return true
            Thread.sleep(20)
        }
        return false
    }

    @Test
    fun aSignedInUserLandsOnTheMainShell() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            assertTrue(scenario.runUntil { it.deepLinkHandler?.currentDestination?.hasRoute(NormalScreen::class) == true })
        }
    }
}
