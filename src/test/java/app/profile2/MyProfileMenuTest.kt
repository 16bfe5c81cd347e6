/*
 * Renders the profile's ScreenContent with a SessionViewModel already loaded from the test
 * backend. The test opens the top bar menu and clicks the share entry. It then reads the chooser
 * that Robolectric recorded and checks that the text inside it is the profile link for the
 * signed-in username.
 */
package app.profile2

import android.app.Application
import android.content.Intent
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.lannera.viwin.BackendTest
import org.lannera.viwin.logInAs
import org.lannera.viwin.ui.openTopBarMenu
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The profile's menu shares the link of the signed-in user's profile. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class MyProfileMenuTest : BackendTest() {

    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun theMenuSharesTheLinkOfMyProfile() {
        server.addUser("ana@example.org", "secret-1", "ana", "Ana", "Lind")
        logInAs("ana@example.org")
        val viewModel = SessionViewModel()
        viewModel.updateLoading(false)
        // setContent reads the loaded profile model, so the wait comes first, and waitUntil fails
        // after ten seconds.
        composeRule.waitUntil(10_000) { viewModel.store.value.myProfileDataModel != null }
        composeRule.setContent {
            // Only the profile model, the view model, the context and the collected state are real
            // arguments; every callback passed does nothing.
            ScreenContent(
                viewModel.store.value.myProfileDataModel!!, viewModel, {}, {}, {}, LocalContext.current, {}, {}, {}, {}, {},
                {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, viewModel.state.collectAsState(), {}
            )
        }
        composeRule.openTopBarMenu()
        val context = ApplicationProvider.getApplicationContext<Application>()
        composeRule.onNodeWithText(context.getString(2131952251)).performClick()

        // The share starts a chooser, so the link sits in the intent carried under EXTRA_INTENT
        // and not on the started intent itself.
        val chooser = shadowOf(context).nextStartedActivity
        assertEquals(
            "https://api.app.example/api/ios/other-user-profile?username=ana",
            chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.getStringExtra(Intent.EXTRA_TEXT)
        )
    }
}
