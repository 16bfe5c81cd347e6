package app.certificate.editor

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
import org.lannera.viwin.data.solmeNia.certificates.CertificateType
import org.lannera.viwin.logInAs
import org.lannera.viwin.ui.pickTheFifteenth
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The certificate form's type field opens the list of types and its expiration date field the date picker; what is picked fills the form. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class CertificatePickersTest : BackendTest() {

    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun theTypeAndTheExpirationDatePickedFillTheForm() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        val viewModel = CertificateViewModel()
        composeRule.setContent { CertificateScreen(viewModel, null, {}, {}, {}, {}, {}, {}, {}) }
        val context = ApplicationProvider.getApplicationContext<Application>()
        val personal = context.getString(2131952186)
        val sport = context.getString(2131952269)
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText(personal).fetchSemanticsNodes().isNotEmpty() }

        composeRule.onNodeWithText(personal).performClick()
        composeRule.onNodeWithText(sport).performClick()

        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText(personal).fetchSemanticsNodes().isEmpty() }
        assertEquals(CertificateType.SPORT to false, viewModel.store.value.let { it.selectedType to it.typeOptionSelectorIsExpanded })
        composeRule.onNodeWithText(sport).assertExists()

        composeRule.onNodeWithText(context.getString(R.string.certificate_expiration_date)).performClick()
        composeRule.pickTheFifteenth()
        assertEquals(SimpleDateFormat("MMM, yyyy", Locale.ENGLISH).format(Date()), viewModel.store.value.expirationDateEditText)
    }
}
