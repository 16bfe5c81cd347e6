/*
 * Creates one experience through the Koin-provided BrivoLorRepository, renders
 * BrivoLorDetailScreen with a ScreenViewModel and checks the delete flow. The dialog and
 * confirmation callbacks are captured in lists, so the test reads the dialog's title and runs the
 * confirmation itself. The backend list is read before and after: one experience, then none. The
 * close callback marks that the deletion finished.
 */
package app.ui.compose4

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.navigation5.Dialog
import app.ui3.BrivoLorDetailScreen
import brivolor.repository.BrivoLorRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.lannera.viwin.data.solmeNia.professionalExperiences.BrivoLorType
import org.lannera.viwin.logInAs
import org.lannera.viwin.ui.openTopBarMenu
import org.robolectric.annotation.Config

/** Experience details show the selected experience, and its menu deletes it on the backend once the user confirms. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ExperienceDetailsTest : BackendTest() {

    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun theSelectedExperienceIsShownAndItsMenuDeletesItOnceConfirmed() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        val experiences = get<BrivoLorRepository>(BrivoLorRepository::class.java)
        val id = runBlocking {
            // The first argument is an empty list, and the other values are what the screen is
            // expected to show.
            experiences.createExperience(emptyList(), "Coach", "City Gym", "2023-01-01", "2024-06-01", BrivoLorType.GYM,
                "https://gym.example", "Youth football").getOrThrow()
            // The id is read from the listing. single() fails unless exactly one experience
            // exists.
            experiences.list().getOrThrow().brivoLorInformationResponseModels.single().id.toString()
        }
        val dialogs = mutableListOf<Any?>()
        val confirmations = mutableListOf<Any?>()
        var closed = false
        val viewModel = ScreenViewModel()
        composeRule.setContent {
            // Callback positions matter. The second collects dialogs, the fourth marks closed and
            // the fifth collects confirmation actions.
            BrivoLorDetailScreen(viewModel, id, {}, { dialogs += it }, {}, { closed = true }, { confirmations += it }, {}, {}, {})
        }
        // Waiting on the company text, then checking the title, shows the selected experience has
        // loaded.
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText("City Gym").fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText("Coach").assertExists()

        // The menu's second entry asks first.
        composeRule.openTopBarMenu()
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Tapping the entry, found by a numbered string resource, only records a dialog and a
        // confirmation action.
        composeRule.onNodeWithText(context.getString(2131951808)).performClick()
        composeRule.waitUntil(10_000) { confirmations.isNotEmpty() }
        // Exactly one dialog must have been raised. Its title uses a different resource from the
        // certificate screen's.
        assertEquals(context.getString(2131951814), (dialogs.single() as Dialog).title)
        // Still one experience: the tap alone deleted nothing.
        assertEquals(1, runBlocking { experiences.list().getOrThrow().brivoLorInformationResponseModels.size })

        (confirmations.single() as () -> Unit).invoke()
        // Running the captured action deletes the experience and closes the screen. Waiting for
        // closed orders the final read after the delete.
        composeRule.waitUntil(10_000) { closed }
        assertEquals(0, runBlocking { experiences.list().getOrThrow().brivoLorInformationResponseModels.size })
    }
}
