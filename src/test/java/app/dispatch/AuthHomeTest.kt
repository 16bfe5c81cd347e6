/*
 * Drives the auth view model's e-mail validation step against the test backend and checks which
 * event it emits. continueWith writes the e-mail into the store and subscribes to events before
 * running the step. It returns the first event once the loading flag is back to false. The cases
 * are a registered e-mail, an unregistered one, a stopped server, and a malformed address that is
 * never looked up.
 */
package app.dispatch

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.authstate.LoginState
import app.authstate.NavigateToCompleteProfileScreen
import app.authstate.ProfileFieldUpdate
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.lannera.viwin.BackendTest
import org.lannera.viwin.R
import org.robolectric.annotation.Config

/** The auth home sends a known e-mail to log-in and an unknown one to sign-up. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AuthHomeTest : BackendTest() {

    private fun continueWith(email: String): Any = runBlocking {
        val viewModel = AuthViewModel()
        viewModel.emit(viewModel.store.value.copy(emailEditText = email))
        // UNDISPATCHED starts collecting immediately, before invoke(), so an event emitted during
        // the step is not missed; the timeout fails the test if none arrives.
        val event = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { viewModel.events.first() } }
        EmailValidationCoroutine(viewModel).invoke()
        assertEquals(false, viewModel.store.value.continueButtonIsLoading)
        event.await()
    }

    @Test
    fun aKnownEmailGoesToLogInAndAnUnknownOneToSignUp() {
        server.addUser("ana@example.org", "secret-12", "ana")
        assertEquals(LoginState, continueWith("ana@example.org"))
        assertEquals(NavigateToCompleteProfileScreen("bo@example.org", null), continueWith("bo@example.org"))
    }

    @Test
    fun aLookupWithoutAConnectionShowsTheErrorDialog() {
        // With the server stopped, the lookup fails and the step emits its error-dialog event
        // instead of navigating.
        server.stop()
        assertEquals(ProfileFieldUpdate(2131952767, 2131952202, 2131952161), continueWith("ana@example.org"))
    }

    @Test
    fun aMalformedEmailIsMarkedAndNotLookedUp() {
        val viewModel = AuthViewModel()
        viewModel.emit(viewModel.store.value.copy(emailEditText = "ana@"))
        // No event is awaited here: a malformed address only sets the error message and clears the
        // loading flag.
        runBlocking { EmailValidationCoroutine(viewModel).invoke() }
        assertEquals(R.string.emailIsNotValid, viewModel.store.value.emailErrorMessage)
        assertEquals(false, viewModel.store.value.continueButtonIsLoading)
    }
}
