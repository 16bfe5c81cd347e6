/*
 * Tests the forgot-password request two ways: directly through EmailViewModel and
 * VerifyEmailCoroutine, and through the sign-in screens of a running MainActivity. submit puts the
 * e-mail into the view model's store, runs the coroutine and returns the first event it emits,
 * which the tests compare with EmailSubmitted or with a ServerError carrying the server's message.
 * The screen test needs the application's whole module, which appModules supplies in place of
 * BackendTest's default pair.
 */
package emailflow

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.auth2.EmailSubmitted
import app.auth2.ServerError
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import app.di2.getModule
import org.lannera.viwin.ui.openLogin
import org.lannera.viwin.di.ApplicationModule
import org.lannera.viwin.ui.click
import org.lannera.viwin.ui.openMainShell
import org.lannera.viwin.ui.runUntil
import org.lannera.viwin.ui.texts
import org.junit.Test
import org.junit.runner.RunWith
import org.lannera.viwin.BackendTest
import org.lannera.viwin.R
import org.robolectric.annotation.Config

/** Forgot password asks the server to e-mail a reset link. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ForgotPasswordTest : BackendTest() {

    private fun submit(email: String): Any = runBlocking {
        val viewModel = EmailViewModel()
        viewModel.emit(viewModel.store.value.copy(emailEditText = email))
        // Started UNDISPATCHED so the collector is already waiting on events before the coroutine
        // runs, and an event emitted during invoke is not missed; withTimeout fails the test after
        // 10 000 ms if no event comes.
        val event = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { viewModel.events.first() } }
        VerifyEmailCoroutine(viewModel).invoke()
        // Checked after invoke returns, so loading must already be cleared once the request has
        // finished.
        assertEquals(false, viewModel.store.value.isLoading)
        event.await()
    }

    @Test
    fun aKnownEmailGetsAResetLink() {
        server.addUser("ana@example.org", "secret-12", "ana")
        assertEquals(EmailSubmitted, submit("ana@example.org"))
        // The server has a reset token for ana only if the request reached it.
        assertNotNull(server.resetTokenFor("ana@example.org"))
    }

    @Test
    fun anUnknownEmailShowsTheServersMessage() {
        assertEquals(ServerError("We can't find a user with that e-mail address.", R.string.ok), submit("bo@example.org"))
    }

    /**
     * BackendTest still adds the base_url and socket_base_url singles to this module, so the
     * activity's calls reach the test server.
     */
    override val appModules get() = listOf(ApplicationModule().getModule())

    /** Through the sign-in screens: the e-mail leads to the log-in, whose "forgot password" sends the reset and says so in a dialog. */
    @Test
    fun theLoginsForgotPasswordSendsTheResetAndSaysSo() {
        server.addUser("ana@example.org", "secret-1", "ana")
        // Signs ana in before launch, so the activity lands on the main shell that openMainShell
        // waits for.
        org.lannera.viwin.logInAs("ana@example.org")
        openMainShell().use { scenario ->
            scenario.openLogin("ana@example.org")
            scenario.onActivity { it.click(it.getString(R.string.login_forget_password)) }
            // The screen takes the e-mail into its state a moment after it shows.
            assertTrue(scenario.runUntil { it.getString(2131952247) in it.texts() && "ana@example.org" in it.texts() && it.getString(R.string.login_forget_password) !in it.texts() })
            // Tapping this button sends the reset request; runUntil then runs the looper for up to
            // ten seconds until the confirmation text shows.
            scenario.onActivity { it.click(it.getString(2131952247)) }
            assertTrue(scenario.runUntil { it.getString(R.string.pass_reset_request_sent) in it.texts() })
        }
    }
}
