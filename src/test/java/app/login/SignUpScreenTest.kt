/*
 * Fills the complete-profile screen through Compose test nodes, as a user would, against the test
 * backend, and checks the account it creates. The avatar goes straight into the view model's state
 * before the content is set, because the screen is handed that same view model. Fields are found
 * by their label text together with a set-text action. The username field first gets a name the
 * server already holds. The test waits for the exists error and then replaces the text. The
 * completion callback setting a flag is the signal that the sign-up finished.
 */
package app.login

import android.app.Application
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
import app.account2.AccountRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.lannera.viwin.R
import org.robolectric.annotation.Config
import java.io.File

/** The sign-up screen's fields, typed in as a user does, make the profile that its button sends. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SignUpScreenTest : BackendTest() {

    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun theTypedFormSignsTheNewUserIn() {
        // This user holds the username ana, so the first username typed below is refused.
        server.addUser("ana@example.org", "secret-1", "ana")
        val viewModel = LoginViewModel()
        // The avatar as the photo picker leaves it (compressed); Robolectric has no picker to hand one over.
        val photo = File.createTempFile("avatar", ".jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 1, 2, 3)) }
        viewModel.emit(viewModel.state.value.copy(compressedProfilePicture = photo))
        var completed = false
        composeRule.setContent { CompleteProfileScreen(viewModel, "bo@example.org", null, { completed = true }, {}, {}) }
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Scrolling to the node before typing lets the same helper reach fields further down the
        // form.
        fun type(label: Int, text: String) = composeRule.onNode(hasSetTextAction() and hasText(context.getString(label))).performScrollTo().performTextInput(text)

        type(R.string.firstname, "Bo")
        type(R.string.lastname, "Berg")
        // A taken username is refused; the free one typed in its place is taken.
        type(R.string.username, "ana")
        composeRule.waitUntil(10_000) { composeRule.onAllNodesWithText(context.getString(R.string.username_exists_error_message)).fetchSemanticsNodes().isNotEmpty() }
        // Once the error shows, the field is found by its current text "ana" instead of its label,
        // and its whole content is replaced.
        composeRule.onNode(hasSetTextAction() and hasText("ana")).performTextReplacement("bo.berg")
        type(R.string.signup_password, "secret-12")
        type(R.string.confirm_password, "secret-12")
        // Next is pressed only after the view model accepts the new username, so the click does
        // not race the availability check.
        composeRule.waitUntil(10_000) { viewModel.state.value.usernameIsValid }
        composeRule.onNodeWithText(context.getString(R.string.next)).performScrollTo().performClick()

        composeRule.waitUntil(10_000) { completed }
        // The username is read back through the account repository from Koin, which shows the new
        // session belongs to bo.berg.
        assertEquals("bo.berg", runBlocking { get<AccountRepository>(AccountRepository::class.java).fetchUsername() })
        // The server's store is read under its own lock, keeping the read in step with the
        // backend's writes to it.
        assertEquals("Bo" to "Berg", synchronized(server.store) { server.store.users.values.single { it.username == "bo.berg" }.let { it.firstName to it.lastName } })
    }
}
