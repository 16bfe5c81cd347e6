/*
 * Renders the incoming event screen with a StoryShareItem view model and checks that model's
 * state. The image type starts as story. A click on the post tab switches it to post, while the
 * cover, title, date and place stay as they were passed in.
 */
package app.orientation

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.core2.IncomingEventScreen
import app.sharescreen.ShareEventScreenState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.lannera.viwin.data.solmeNia.events.share.ImageType
import org.robolectric.annotation.Config

/** The share screen shows the incoming event, and its post tab chooses the post image. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ShareScreenTest {

    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun theScreenShowsTheIncomingEventAndItsPostTabChoosesThePostImage() {
        val viewModel = StoryShareItem()
        composeRule.setContent { IncomingEventScreen(viewModel, "http://127.0.0.1/cover.jpg", "Final", "2026-12-20", "North stadium", {}, {}, {}) }
        // The place text appearing marks the first composition as done, so the state is not read
        // before the screen has set it up.
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText("North stadium").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(ImageType.STORY, (viewModel.state.value as ShareEventScreenState).imageType)

        // The tab is found by the text of the string resource with this id, read from the
        // application context.
        composeRule.onNodeWithText(ApplicationProvider.getApplicationContext<Application>().getString(2131952203)).performClick()
        composeRule.waitUntil(10_000) { (viewModel.state.value as ShareEventScreenState).imageType == ImageType.POST }
        assertEquals(
            ShareEventScreenState("http://127.0.0.1/cover.jpg", "Final", "2026-12-20", "North stadium", ImageType.POST),
            viewModel.state.value
        )
    }
}
