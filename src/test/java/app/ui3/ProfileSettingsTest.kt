/*
 * Renders ProfileSettingsScreen by itself with a recording lambda for each callback, clicks four
 * rows by the text of their string resources and checks that the callbacks fired in that order.
 * The first lambda records nothing and the last records "back", so a row wired to the wrong
 * callback shows up as a wrong or extra entry in opened.
 */
package app.ui3

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The profile settings home lists its four sections and each row opens its own screen. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ProfileSettingsTest {

    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun eachRowOpensItsSection() {
        val opened = mutableListOf<String>()
        composeRule.setContent {
            // The lambdas are passed by position, so their order here must match the screen's
            // parameter order.
            ProfileSettingsScreen(
                {},
                { opened += "personal details" },
                { opened += "skills" },
                { opened += "social profiles" },
                { opened += "hobbies" },
                { opened += "back" },
            )
        }
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The rows' titles, in the screen's order: personal details, skills, social profiles, hobbies.
        listOf(2131952188, 2131952261, 2131952264, 2131951907).forEach {
            // Each id resolves through the app's resources; onNodeWithText fails the click unless
            // exactly one node shows that text.
            composeRule.onNodeWithText(context.getString(it)).performClick()
        }
        assertEquals(listOf("personal details", "skills", "social profiles", "hobbies"), opened)
    }
}
