package app.search.ui

import android.app.Application
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.core2.ScreenScaffold
import app.di2.getModule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.lannera.viwin.BackendTest
import org.lannera.viwin.R
import org.lannera.viwin.di.ApplicationModule
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config

/** Job 46: from the settings, a hobby added with its name and emoji is saved, and the hobbies list shows it on return. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AddHobbyTest : BackendTest() {

    override val appModules get() = listOf(ApplicationModule().getModule())

    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun anAddedHobbyShowsInTheHobbiesList() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        val statusBar = { _: Boolean, _: Composer, _: Int -> }
        composeRule.setContent {
            ScreenScaffold(null, null, rememberComposableLambda(1, true, statusBar), {}, {}, {}, {}, {}, {}, {}, {})
        }
        val context = ApplicationProvider.getApplicationContext<Application>()
        fun await(text: String) = composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText(context.getString(R.string.default_profile)).performScrollTo().performClick()
        await(context.getString(2131951907))
        composeRule.onNodeWithText(context.getString(2131951907)).performClick()
        await(context.getString(R.string.add_your_hobbies))
        composeRule.onNodeWithText(context.getString(R.string.add_your_hobbies)).performClick()
        await(context.getString(2131952134))
        composeRule.onNode(hasSetTextAction() and hasText(context.getString(2131952134))).performTextInput("Padel")
        // A tap on the hobby's card moves on to its emoji.
        composeRule.onNode(hasText("Padel") and !hasSetTextAction()).performClick()
        // The emoji field holds one emoji: its placeholder goes first.
        composeRule.onAllNodes(hasSetTextAction())[0].performTextReplacement("")
        composeRule.onAllNodes(hasSetTextAction())[0].performTextReplacement("\uD83C\uDFBE")
        composeRule.onNodeWithText(context.getString(2131951652)).performClick()

        await(context.getString(R.string.add_your_hobbies))
        await("Padel")
        assertEquals(mapOf("Padel" to "\uD83C\uDFBE"), server.store.users.values.single().hobbies)
    }
}
