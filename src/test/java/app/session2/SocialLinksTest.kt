/*
 * Two checks on social handles. The first seeds a saved twitter handle in the test server's store
 * and opens the social profiles form from the shell's settings. It types four handles, three of
 * them with a leading @, saves, and reads both the store and the reopened form to show the @ is
 * dropped. The second test calls ContextAction directly for action numbers 1 to 4. It then reads
 * the intent Robolectric recorded as started to get the URI each action opens.
 */
package app.session2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di2.getModule
import app.links.ContextAction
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * From the shell's settings: the four social handles typed on the screen are saved and load
 * again without their "@".
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SocialLinksTest : BackendTest() {

    override val appModules get() = listOf(ApplicationModule().getModule())

    @Test
    fun typedHandlesAreSavedAndLoadAgainWithoutTheirAt() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        // A saved handle shows once the screen's load has ended: the form gives way to the loader until then.
        synchronized(server.store) { server.store.users.values.single().socials["twitter"] = "old_x" }
        // The labels are in the order of the handles zipped with them below. That is not the key
        // order checked after saving.
        val fields = listOf(R.string.instagram_link, R.string.fb_link, R.string.yt_link, R.string.twitter_link)
        openMainShell().use { scenario ->
            fun openSocialProfiles() {
                // Reopens the form from the profile screen. Seeing the twitter label means the
                // form, not the loader, is showing.
                scenario.onActivity { it.click(it.getString(2131952264)) }
                assertTrue(scenario.runUntil { it.getString(R.string.twitter_link) in it.texts() })
            }
            scenario.onActivity { it.deepLinkHandler!!.navigate(SettingScreen.INSTANCE) }
            assertTrue(scenario.runUntil { it.getString(R.string.default_profile) in it.texts() })
            scenario.onActivity { it.click(it.getString(R.string.default_profile)) }
            assertTrue(scenario.runUntil { it.getString(2131952264) in it.texts() })
            openSocialProfiles()
            // Typing only starts once the seeded handle shows, that is, once the load has ended.
            assertTrue(scenario.runUntil { "old_x" in it.texts() })
            // For example, the instagram label gets @ana.ig, while facebook gets ana.fb, so an
            // unprefixed handle is checked as well.
            fields.zip(listOf("@ana.ig", "ana.fb", "@ana_yt", "@ana_x")).forEach { (field, handle) ->
                scenario.onActivity { it.type(handle, it.getString(field)) }
                // Each handle must show before the next field is typed.
                assertTrue(scenario.runUntil { handle in it.texts() })
            }
            scenario.onActivity { it.click(it.getString(R.string.save)) }
            // Saving is taken as done once the form's twitter label is gone and the profile entry
            // is back.
            assertTrue(scenario.runUntil { it.getString(R.string.twitter_link) !in it.texts() && it.getString(2131952264) in it.texts() })
            val saved = synchronized(server.store) { server.store.users.values.single().socials }
            // Looked up by key in the order instagram, facebook, youtube, twitter. A missing key
            // gives null and fails the comparison, and old_x must have been replaced.
            assertEquals(listOf("ana.ig", "ana.fb", "ana_yt", "ana_x"), listOf("instagram", "facebook", "youtube", "twitter").map { saved[it] })
            openSocialProfiles()
            // Reopened, the form loads the stored handles, all without @.
            assertTrue(scenario.runUntil { it.texts().containsAll(listOf("ana.ig", "ana.fb", "ana_yt", "ana_x")) })
        }
    }

    /** My profile's Instagram, YouTube, Facebook and Twitter buttons (ContextAction 1 to 4) open the saved handles' profiles. */
    @Test
    fun theProfilesSocialButtonsOpenTheHandlesProfiles() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // mapIndexed gives action numbers 1 to 4 in list order: instagram, youtube, facebook,
        // twitter. This differs from the form's field order above.
        val opened = listOf("ana.ig", "ana_yt", "ana.fb", "ana_x").mapIndexed { index, handle ->
            ContextAction(app, index + 1)(handle)
            // nextStartedActivity removes the intent it returns, so each call reads the one
            // started by its own action.
            shadowOf(app).nextStartedActivity.data.toString()
        }
        // Each handle is placed in a different URI shape: two web URLs and two app schemes.
        assertEquals(listOf("http://instagram.com/_u/ana.ig", "https://www.youtube.com/@ana_yt", "fb://facewebmodal/f?href=ana.fb", "twitter://user?screen_name=ana_x"), opened)
    }
}
