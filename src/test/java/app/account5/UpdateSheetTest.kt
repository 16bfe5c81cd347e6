/*
 * Drives the update check composable against a server whose latest version is set above the app's.
 * The test waits for the update sheet's title, then presses the store button and then the later
 * button, and counts the calls to the callback that goes on to the app.
 */
package app.account5

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ui3.AppUpdateScreens
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.lannera.viwin.BackendTest
import org.lannera.viwin.R
import org.lannera.viwin.logInAs
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An older version than the latest gets the update sheet; its store button opens the store, "later" goes on to the app. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class UpdateSheetTest : BackendTest() {

    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun theSuggestedUpdateOpensTheStoreOrGoesOnLater() {
        // A latest version above the app's gives the suggested update, not a forced one.
        server.latestSupportedVersion = "1.2.0"
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        // Counts calls to the sixth callback given to AppUpdateCheck.
        var home = 0
        composeRule.setContent { AppUpdateScreens.AppUpdateCheck(AccountViewModel(), {}, {}, {}, {}, { home++ }, {}) }
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Waits up to 10 seconds for the sheet's title, since the health check runs
        // asynchronously.
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText(context.getString(R.string.update_to_new_version_title)).fetchSemanticsNodes().isNotEmpty() }

        composeRule.onNodeWithText(context.getString(R.string.update_to_new_version_social_media_button_text)).performClick()
        // Robolectric records the started intent; the store button must start a market URI for
        // this package.
        assertEquals("market://details?id=" + context.packageName, shadowOf(context).nextStartedActivity.data.toString())
        // The store button must not move on to the app.
        assertEquals(0, home)

        composeRule.onNodeWithText(context.getString(R.string.update_to_new_version_later_button_text)).performClick()
        // Later must call the callback exactly once; the wait allows for an asynchronous call.
        composeRule.waitUntil(10_000) { home == 1 }
    }
}
