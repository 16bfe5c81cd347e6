/*
 * Logs a seeded user in, composes the change-password screen over a ProfileViewModel, and captures
 * both the dialog the screen asks to open and its close callback. After the profile load fills the
 * e-mail and clears the loading flag, it types the current, new and confirm passwords into fields
 * found by label text, then presses the button. It waits for the screen to close, checks the
 * captured dialog's title, and confirms the change on the backend by registering a device with the
 * new password.
 */
package app.core2

import android.app.Application
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account2.AccountRepository
import app.navigation5.Dialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.lannera.viwin.R
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config
import profile.edit.ProfileViewModel

/** The change-password screen sends the three typed passwords, says so and closes, and the new password logs in. */
@RunWith(AndroidJUnit4::class)
// A phone's height, so that the screen's button is on it.
@Config(application = Application::class, qualifiers = "h800dp")
class ChangePasswordScreenTest : BackendTest() {

    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun theTypedPasswordsChangeThePassword() {
        server.addUser("ana@example.org", "secret-12", "ana")
        logInAs("ana@example.org", "secret-12")
        // Both are written from the screen's callbacks and read only after waitUntil has seen the
        // close.
        var dialog: Dialog? = null
        var closed = false
        val viewModel = ProfileViewModel()
        // The screen hands its dialog on through a callback typed for a route's id.
        val openDialog: (Any?) -> Unit = { dialog = it as Dialog }
        // The cast only retypes the lambda for the parameter; at runtime the value handed over is
        // a Dialog, which openDialog casts back.
        @Suppress("UNCHECKED_CAST")
        composeRule.setContent { LoginScreen(viewModel, {}, openDialog as (String) -> Unit, { closed = true }, {}, {}, {}) }
        // The form is ready only once the profile load has set the e-mail and cleared its loading
        // flag, so typing waits for both.
        composeRule.waitUntil(10_000) { viewModel.store.value.run { emailEditText.isNotEmpty() && !isInformationFetcherLoading } }

        val context = ApplicationProvider.getApplicationContext<Application>()
        // A field is matched by its label text together with a set-text action; onNode fails
        // unless exactly one node matches.
        fun type(label: Int, text: String) = composeRule.onNode(hasSetTextAction() and hasText(context.getString(label))).performTextInput(text)
        type(R.string.current_password, "secret-12")
        type(R.string.new_password, "renewed-34")
        type(R.string.confirm_password, "renewed-34")
        // The title says the same as the button.
        composeRule.onNode(hasClickAction() and hasText(context.getString(R.string.change_password_button_label))).performClick()

        composeRule.waitUntil(10_000) { closed }
        assertEquals(context.getString(R.string.password_changed), dialog!!.title)
        // The device registration succeeds with the new password only if the backend accepted the
        // change.
        assertTrue(runBlocking { get<AccountRepository>(AccountRepository::class.java).registerDevice("ana@example.org", "renewed-34").isSuccess })
    }
}
