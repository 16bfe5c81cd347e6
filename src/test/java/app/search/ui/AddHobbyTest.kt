/*
 * Walks the main shell from the settings screen into the hobbies list, adds a hobby and checks
 * both the screen and the test server's stored user. Each step posts a click or typing through
 * onActivity and then blocks in runUntil until some text appears. That ordering means no action
 * runs before the previous screen has rendered. Several labels are looked up by numeric resource
 * id and are only used to find the same text on screen.
 */
package app.search.ui

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di2.getModule
import app.navigation5.SettingScreen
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
import org.lannera.viwin.ui.type
import org.robolectric.annotation.Config

/** From the settings, a hobby added with its name and emoji is saved, and the hobbies list shows it with its emoji on return. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AddHobbyTest : BackendTest() {

    /**
     * Replaces the base test's Koin modules with the application module so the shell has its full
     * wiring.
     */
    override val appModules get() = listOf(ApplicationModule().getModule())

    @Test
    fun anAddedHobbyShowsInTheHobbiesList() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        openMainShell().use { scenario ->
            scenario.onActivity { it.deepLinkHandler!!.navigate(SettingScreen.INSTANCE) }
            assertTrue(scenario.runUntil { it.getString(R.string.default_profile) in it.texts() })
            scenario.onActivity { it.click(it.getString(R.string.default_profile)) }
            // Every click below is preceded by a wait for its label, so no tap lands on a screen
            // that has not appeared yet.
            assertTrue(scenario.runUntil { it.getString(2131951907) in it.texts() })
            scenario.onActivity { it.click(it.getString(2131951907)) }
            assertTrue(scenario.runUntil { it.getString(R.string.add_your_hobbies) in it.texts() })
            scenario.onActivity { it.click(it.getString(R.string.add_your_hobbies)) }
            assertTrue(scenario.runUntil { it.getString(2131952134) in it.texts() })
            scenario.onActivity { it.type("Padel", it.getString(2131952134)) }
            // A tap on the hobby's card moves on to its emoji field, which holds one emoji: its placeholder goes first.
            assertTrue(scenario.runUntil { it.texts().count { text -> text == "Padel" } == 2 })
            scenario.onActivity { it.click(it.getString(2131951805)) }
            // The placeholder must show in more than one node before the next typing step touches
            // it.
            assertTrue(scenario.runUntil { it.texts().count { text -> text == it.getString(2131951805) } > 1 })
            scenario.onActivity { it.type("", it.getString(2131951805)) }
            scenario.onActivity { it.type("\uD83C\uDFBE", "") }
            // Confirms the hobby. The next wait expects the list screen back, showing both the
            // name and the emoji string.
            scenario.onActivity { it.click(it.getString(2131951652)) }

            assertTrue(scenario.runUntil { listOf(it.getString(R.string.add_your_hobbies), "Padel", "\uD83C\uDFBE").all { text -> text in it.texts() } })
            // Read straight from the server's store. single() requires exactly one user, and the
            // map must hold only this name-to-emoji pair.
            assertEquals(mapOf("Padel" to "\uD83C\uDFBE"), server.store.users.values.single().hobbies)
        }
    }
}
