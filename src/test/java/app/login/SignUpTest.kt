/*
 * Runs the sign-up coroutines directly on a LoginViewModel, with no UI, against the test backend.
 * form fills every field in the view model's state. It then runs the username check and joins the
 * job that check leaves, so the validity flag and message are settled before any assertion. With a
 * free username, ValidateFormCoroutine emits ProfileCompleted and gives the photo an id, and the
 * account then syncs. With a taken username, the form is not sent, photoId stays -1 and loading
 * stays off.
 */
package app.login

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account2.AccountRepository
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.lannera.viwin.R
import org.robolectric.annotation.Config
import profile3.ProfileCompleted
import java.io.File

/** Sign up by completing the profile (photo, name, checked username, password). */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SignUpTest : BackendTest() {

    private fun form(username: String): LoginViewModel {
        val photo = File.createTempFile("avatar", ".jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 1, 2, 3)) }
        val viewModel = LoginViewModel()
        viewModel.emit(viewModel.state.value.copy(enteredEmail = "bo@example.org", compressedProfilePicture = photo,
            firstnameEditText = "Bo", lastnameEditText = "Berg", passwordEditText = "secret-12", reEnterPasswordEditText = "secret-12"))
        runBlocking {
            // The check does its lookup in viewModel.job; joining waits for that lookup, and the
            // null-safe call skips the wait when no job was started.
            EmailChangeCoroutine(viewModel, username).run()
            viewModel.job?.join()
        }
        return viewModel
    }

    @Test
    fun aCompleteFormUploadsThePhotoAndSignsTheNewUserIn() {
        // The username is given in mixed case here, and the account below reads it back as
        // bo.berg.
        val viewModel = form("Bo.Berg")
        assertTrue(viewModel.state.value.usernameIsValid)
        val event = runBlocking {
            // UNDISPATCHED subscribes to the first event before the form is validated, so an event
            // emitted during run is not lost.
            val event = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { viewModel.events.first() } }
            ValidateFormCoroutine(viewModel).run()
            event.await()
        }
        assertEquals(ProfileCompleted, event)
        // -1 is the photo id before any upload, as the taken-username test shows, so any other
        // value means the photo was sent.
        assertNotEquals(-1, viewModel.state.value.photoId)
        assertEquals(false, viewModel.state.value.submitLoading)
        val accounts = get<AccountRepository>(AccountRepository::class.java)
        assertTrue(runBlocking { accounts.syncProfile().getOrThrow() })
        assertEquals("bo.berg", runBlocking { accounts.fetchUsername() })
    }

    @Test
    fun aTakenUsernameIsMarkedAndTheFormIsNotSent() {
        // Another account already holds bo.berg, so the check in form marks the username as taken.
        server.addUser("ana@example.org", "secret-12", "bo.berg")
        val viewModel = form("bo.berg")
        assertEquals(false, viewModel.state.value.usernameIsValid)
        assertEquals(R.string.username_exists_error_message, viewModel.state.value.usernameMessage)
        runBlocking { ValidateFormCoroutine(viewModel).run() }
        assertEquals(false, viewModel.state.value.submitLoading)
        assertEquals(-1, viewModel.state.value.photoId)
    }
}
