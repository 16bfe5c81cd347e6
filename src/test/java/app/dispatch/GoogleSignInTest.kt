/*
 * Tests the auth view model's Google sign-in step with the Google ID provider's account set for
 * each call, and tests the shell's banner when no account is present. signInWithGoogle installs a
 * credential and runs the step inside a main-thread coroutine that subscribes to events first. It
 * then waits for that coroutine and returns the event. The account is cleared after each test, so
 * later tests see a phone with no Google account. The banner test swaps in the application module
 * and drives the real activity through the e-mail and log-in screens.
 */
package app.dispatch

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account2.AccountRepository
import app.authstate.NavigateToCompleteProfileScreen
import app.authstate.ProfileFieldUpdate
import app.authstate.RedirectState
import com.google.android.libraries.identity.googleid.GoogleAccountProvider
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.lannera.viwin.R
import org.lannera.viwin.logInAs
import org.lannera.viwin.di.ApplicationModule
import org.lannera.viwin.ui.click
import org.lannera.viwin.ui.openMainShell
import org.lannera.viwin.ui.runUntil
import org.lannera.viwin.ui.texts
import app.di2.getModule
import org.lannera.viwin.ui.openLogin
import app.navigation5.AuthenticationScreen
import org.lannera.viwin.awaitOnMain
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowServiceManager

/** A Google account signs a known user in and sends an unknown one to sign-up with the token. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class GoogleSignInTest : BackendTest() {

    /** A phone without the system's credential service: the Google account answers through its provider. */
    @Before
    fun withoutTheSystemCredentialService() {
        ShadowServiceManager.setServiceAvailability("credential", false)
    }

    @After
    fun signOutOfGoogle() {
        // The account is static and shared, so clearing it keeps one test's credential out of the
        // next.
        GoogleAccountProvider.account = null
    }

    /** The credential manager answers on the main thread, so the sign-in runs there. */
    private fun signInWithGoogle(email: String): Any? {
        // The token embeds the e-mail, so the unknown-user case can check that this exact token is
        // handed to sign-up.
        GoogleAccountProvider.account = GoogleIdTokenCredential(email, "google-token-$email")
        val viewModel = AuthViewModel()
        var event: Any? = null
        MainScope().launch {
            val first = async(start = CoroutineStart.UNDISPATCHED) { viewModel.events.first() }
            GoogleSignInCoroutine(viewModel, ApplicationProvider.getApplicationContext()).invoke()
            event = first.await()
        }.awaitOnMain()
        assertEquals(false, viewModel.store.value.googleButtonIsLoading)
        return event
    }

    @Test
    fun aKnownUserIsSignedInAndAnUnknownOneGoesToSignUp() {
        server.addUser("ana@example.org", "secret-1", "ana")
        assertEquals(RedirectState, signInWithGoogle("ana@example.org"))
        // A successful profile sync afterwards shows the redirect left a session the backend
        // accepts.
        assertTrue(runBlocking { get<AccountRepository>(AccountRepository::class.java).syncProfile().getOrThrow() })
        assertEquals(
            NavigateToCompleteProfileScreen("bo@example.org", "google-token-bo@example.org"),
            signInWithGoogle("bo@example.org"),
        )
    }

    @Test
    fun aLookupWithoutAConnectionShowsTheErrorDialog() {
        server.stop()
        // The event equals the e-mail path's error event, because the stopped server fails this
        // lookup the same way.
        assertEquals(ProfileFieldUpdate(2131952767, 2131952202, 2131952161), signInWithGoogle("ana@example.org"))
    }

    /**
     * Every test in this class starts with the application module, which the shell used by the
     * banner test runs on.
     */
    override val appModules get() = listOf(ApplicationModule().getModule())

    /** Through the e-mail screen and the log-in screen, on a phone without a Google account: each failure shows in the shell's banner. */
    @Test
    fun aFailedGoogleSignInShowsInTheBanner() {
        server.addUser("ana@example.org", "secret-1", "ana")
        // The user is logged in first and then sent to the authentication screen through the
        // deep-link handler.
        logInAs("ana@example.org")
        openMainShell().use { scenario ->
            scenario.onActivity { it.deepLinkHandler!!.navigate(AuthenticationScreen.INSTANCE) }
            assertTrue(scenario.runUntil { it.getString(2131951788) in it.texts() })
            scenario.onActivity { it.click(it.getString(2131951897)) }
            // No Google account is set here, so the e-mail screen's Google button fails and the
            // banner shows the sign-in error message.
            assertTrue(scenario.runUntil { it.getString(R.string.googleSignInErrorMessage) in it.texts() })
            scenario.openLogin("ana@example.org")
            scenario.onActivity { it.click(it.getString(2131951897)) }
            // The same failure on the log-in screen shows a different message, so each screen's
            // handling is checked separately.
            assertTrue(scenario.runUntil { it.getString(R.string.COULDNT_GET_GOOGLE_CREDENTIAL) in it.texts() })
        }
    }
}
