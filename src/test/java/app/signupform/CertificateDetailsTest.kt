/*
 * Creates one certificate through the Koin-provided CertificateOperations, renders the
 * certification details screen with a SignUpViewModel and checks the delete flow. The screen's
 * dialog and confirmation callbacks are captured in lists instead of showing anything. This lets
 * the test read the dialog's title and run the confirmation itself. The backend count is read
 * before and after that confirmation: one certificate, then none, with the close callback marking
 * the end of deletion.
 */
package app.signupform

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.certificates.CertificateOperations
import app.navigation5.Dialog
import app.profile.experience.SideSheetOffsets
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.lannera.viwin.data.solmeNia.certificates.CertificateType
import org.lannera.viwin.logInAs
import org.lannera.viwin.ui.openTopBarMenu
import org.robolectric.annotation.Config

/** Certificate details show the selected certificate, and its menu deletes it on the backend once the user confirms. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class CertificateDetailsTest : BackendTest() {

    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun theSelectedCertificateIsShownAndItsMenuDeletesItOnceConfirmed() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        val certificates = get<CertificateOperations>(CertificateOperations::class.java)
        // The id is not taken from the add call. It is read from the listing, whose single() fails
        // unless exactly one certificate exists.
        val id = runBlocking {
            // The link given here is the text the screen is later waited on.
            certificates.addCertificate(arrayListOf(), title = "Lifeguard", description = "Red Cross", issuer = "2024-03-01",
                date = "2026-03-01", type = CertificateType.SPORT, link = "https://cert.example/1", note = "").getOrThrow()
            certificates.getCertificates().getOrThrow().single().id.toString()
        }
        val dialogs = mutableListOf<Any?>()
        val confirmations = mutableListOf<Any?>()
        var closed = false
        val viewModel = SignUpViewModel()
        composeRule.setContent {
            // Callback positions matter. The second collects dialogs, the fourth marks closed and
            // the fifth collects confirmation actions; the rest do nothing.
            SideSheetOffsets.CertificationDetailsScreen(viewModel, id, {}, { dialogs += it }, {}, { closed = true }, { confirmations += it }, {}, {}, {})
        }
        // The link text showing means the selected certificate has loaded.
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText("https://cert.example/1").fetchSemanticsNodes().isNotEmpty() }

        // The menu's second entry asks first.
        composeRule.openTopBarMenu()
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Tapping the entry, found by a numbered string resource, only records a dialog and a
        // confirmation action.
        composeRule.onNodeWithText(context.getString(2131951808)).performClick()
        composeRule.waitUntil(10_000) { confirmations.isNotEmpty() }
        // Exactly one dialog must have been raised, and it is compared by title.
        assertEquals(context.getString(2131951809), (dialogs.single() as Dialog).title)
        // Still one certificate: the tap alone deleted nothing.
        assertEquals(1, runBlocking { certificates.getCertificates().getOrThrow().size })

        (confirmations.single() as () -> Unit).invoke()
        // Running the captured action deletes the certificate and closes the screen. Waiting for
        // closed orders the final read after the delete.
        composeRule.waitUntil(10_000) { closed }
        assertEquals(0, runBlocking { certificates.getCertificates().getOrThrow().size })
    }
}
