package org.lannera.viwin.ui

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di2.getModule
import app.navigation5.NormalScreen
import app.navigation5.ShowAllProfessionalExperiences
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.lannera.viwin.BackendTest
import org.lannera.viwin.R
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

    /** The texts the activity's compose content shows, measured first (Compose measures when it draws, which Robolectric doesn't). */
    private fun MainActivity.texts(): List<String> {
        val texts = mutableListOf<String>()
        fun visit(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.children.forEach(::visit)
        }
        fun walk(view: View) {
            if (view is RootForTest) { view.measureAndLayoutForTest(); visit(view.semanticsOwner.unmergedRootSemanticsNode) }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(window.decorView)
        return texts
    }

    @Test
    fun aSignedInUserLandsOnTheMainShell() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            assertTrue(scenario.runUntil { it.deepLinkHandler?.currentDestination?.hasRoute(NormalScreen::class) == true })
            assertTrue(scenario.runUntil { "Profile" in it.texts() })
        }
    }

    /** A destination of the top graph opens from the shell through DestinationContent: the experiences list (job 50) shows its title. */
    @Test
    fun theExperiencesListOpensFromTheShell() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            assertTrue(scenario.runUntil { "Profile" in it.texts() })
            scenario.onActivity { it.deepLinkHandler!!.navigate(ShowAllProfessionalExperiences("ana")) }
            assertTrue(scenario.runUntil { it.getString(R.string.notifications_settings_title) in it.texts() })
        }
    }
}
