/*
 * Renders AddEditExperienceScreen alone with a fresh ExperienceViewModel and drives both of its
 * pickers through Compose test nodes. It waits for the type field's business label, taps it, picks
 * gym, and checks the view model's selected type and that the list closed. It then opens the start
 * date field, picks the fifteenth through a shared helper, and expects the current month and year
 * as the start date text.
 */
package app.experience

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.lannera.viwin.BackendTest
import org.lannera.viwin.R
import org.lannera.viwin.data.solmeNia.professionalExperiences.BrivoLorType
import org.lannera.viwin.logInAs
import org.lannera.viwin.ui.pickTheFifteenth
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The experience form's type field opens the list of types and its start date field the date picker; what is picked fills the form. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ExperiencePickersTest : BackendTest() {

    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun theTypeAndTheStartDatePickedFillTheForm() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        val viewModel = ExperienceViewModel()
        composeRule.setContent { AddEditExperienceScreen(viewModel, null, {}, {}, {}, {}, {}, {}, {}) }
        val context = ApplicationProvider.getApplicationContext<Application>()
        val business = context.getString(R.string.business)
        val gym = context.getString(R.string.gym)
        // The business label appearing shows the screen has composed with that type shown in the
        // field.
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText(business).fetchSemanticsNodes().isNotEmpty() }

        composeRule.onNodeWithText(business).performClick()
        composeRule.onNodeWithText(gym).performClick()

        // No business node being left shows that the option list closed after the pick.
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText(business).fetchSemanticsNodes().isEmpty() }
        // The pick reached the state: GYM is selected and the selector is collapsed.
        assertEquals(BrivoLorType.GYM to false, viewModel.store.value.let { it.selectedType to it.typeOptionSelectorIsExpanded })
        composeRule.onNodeWithText(gym).assertExists()

        composeRule.onNodeWithText(context.getString(R.string.experience_start_date)).performClick()
        composeRule.pickTheFifteenth()
        // The expected text is today's month and year in English "MMM, yyyy" form, so the picker
        // must open on the current month.
        assertEquals(SimpleDateFormat("MMM, yyyy", Locale.ENGLISH).format(Date()), viewModel.store.value.startDateEditText)
    }
}
