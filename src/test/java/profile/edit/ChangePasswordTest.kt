/*
 * Checks the profile's password change against the test backend that BackendTest provides.
 * change() seeds ana, signs the device in, fills the three password fields and runs
 * ValidateProfileEffect on a fresh ProfileViewModel. It returns the first event the model emits.
 * The blank-password test never reaches the server: the effect itself sets the field's message.
 */
package profile.edit

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account.ServerError
import app.account2.AccountRepository
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.lannera.viwin.R
import org.robolectric.annotation.Config

/** A wrong current password is refused by the server, and the old one stays (the change itself: ChangePasswordScreenTest). */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ChangePasswordTest : BackendTest() {

    /**
     * Resolved from Koin on each access, so it uses the container of the running test.
     */
    private val accounts get() = get<AccountRepository>(AccountRepository::class.java)

    private fun change(current: String, new: String): Any = runBlocking {
        server.addUser("ana@example.org", "secret-12", "ana")
        accounts.registerDevice("ana@example.org", "secret-12").getOrThrow()
        val viewModel = ProfileViewModel()
        // The confirmation repeats the new password, so the two fields agree and the outcome rests
        // on the current password.
        viewModel.emit(viewModel.store.value.copy(currentPasswordEditText = current, newPasswordEditText = new, confirmPasswordEditText = new))
        // Started UNDISPATCHED so the collector is listening before the effect emits; the timeout
        // fails the test instead of hanging it.
        val event = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { viewModel.events.first() } }
        ValidateProfileEffect(viewModel).invoke()
        // Once invoke returns, the loading flag must be cleared again.
        assertEquals(false, viewModel.store.value.isSubmitLoading)
        event.await()
    }

    @Test
    fun aWrongCurrentPasswordShowsTheServersRefusalAndKeepsTheOldOne() {
        val event = change("mistaken-1", "renewed-34")
        assertEquals("The current password is incorrect.", (event as ServerError).serverMessage)
        // Signing in again with the old password still succeeds, so the change was not applied.
        assertTrue(runBlocking { accounts.registerDevice("ana@example.org", "secret-12").isSuccess })
    }

    @Test
    fun aBlankNewPasswordIsAskedForAsAPassword() = runBlocking {
        val viewModel = ProfileViewModel()
        // The new password keeps its initial value, and the confirmation is filled.
        viewModel.emit(viewModel.store.value.copy(currentPasswordEditText = "secret-12", confirmPasswordEditText = "renewed-34"))
        ValidateProfileEffect(viewModel).invoke()
        assertEquals(R.string.no_password, viewModel.store.value.newPasswordMessage)
    }
}
