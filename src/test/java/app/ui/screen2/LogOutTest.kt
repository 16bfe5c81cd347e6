/*
 * Log-out tests at two levels. Two call AccountViewModel.fetchDataCoroutine directly, with a
 * collector started first to catch the first event. Online, that event is Done and the session
 * ends; offline, it is a snackbar and the session stays. Two drive the settings screen in the main
 * shell. One checks that declining the log-out question, by No or by back, leaves no action for a
 * later dialog's OK to run. The other checks that each offline log-out attempt shows its banner
 * and clears it again.
 */
package app.ui.screen2

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account2.AccountRepository
import app.di2.getModule
import app.navigation5.SettingScreen
import app.dialog2.Done
import app.dialog2.ShowSnackBar
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.lannera.viwin.R
import org.lannera.viwin.di.ApplicationModule
import org.lannera.viwin.logInAs
import org.lannera.viwin.ui.click
import org.lannera.viwin.ui.openMainShell
import org.lannera.viwin.ui.runUntil
import org.lannera.viwin.ui.texts
import org.lannera.viwin.ui.type
import org.robolectric.annotation.Config
import sync.SyncService

/** Log out from the settings ends the session on the server and in the app. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class LogOutTest : BackendTest() {

    override val appModules get() = listOf(ApplicationModule().getModule())

    @Test
    fun loggingOutSignsTheAppOut() {
        val accounts = get<AccountRepository>(AccountRepository::class.java)
        server.addUser("ana@example.org", "secret-12", "ana")
        // Signs ana in on this device before the view model exists.
        runBlocking { accounts.registerDevice("ana@example.org", "secret-12").getOrThrow() }
        val viewModel = AccountViewModel()
        val event = runBlocking {
            // Started undispatched, so it is already collecting when fetchDataCoroutine runs.
            val event = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { viewModel.events.first() } }
            viewModel.fetchDataCoroutine()
            event.await()
        }
        assertEquals(Done, event)
        assertEquals(false, viewModel.store.value.logoutButtonIsLoading)
        // A successful result of false is what this test takes as signed out.
        assertEquals(false, runBlocking { accounts.syncProfile().getOrThrow() })
    }

    @Test
    fun aLogOutWithoutAConnectionShowsASnackbarAndKeepsTheSession() {
        val accounts = get<AccountRepository>(AccountRepository::class.java)
        server.addUser("ana@example.org", "secret-12", "ana")
        runBlocking { accounts.registerDevice("ana@example.org", "secret-12").getOrThrow() }
        // Stopped after signing in, so a session exists but the log-out request fails.
        server.stop()
        val viewModel = AccountViewModel()
        val event = runBlocking {
            val event = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { viewModel.events.first() } }
            viewModel.fetchDataCoroutine()
            event.await()
        }
        // Here the snackbar carries a resource id given as a number, not text.
        assertEquals(ShowSnackBar(text = 2131952202), event)
        assertEquals(false, viewModel.store.value.logoutButtonIsLoading)
        // syncProfile fails on the network instead of returning false, which the test takes as the
        // session being kept.
        assertTrue(runBlocking { accounts.syncProfile().isFailure })
    }

    /** From the start: "No" or back to the settings' log-out question forgets its action, so the next dialog's OK (a changed password's) keeps the session. */
    @Test
    fun noToTheLogOutQuestionKeepsTheSessionThroughTheNextDialog() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        // Reads the current access token. Null would mean signed out.
        val session = { runBlocking { get<SyncService>(SyncService::class.java).accessTokenFlow.first() } }
        openMainShell().use { scenario ->
            scenario.onActivity { it.deepLinkHandler!!.navigate(SettingScreen.INSTANCE) }
            assertTrue(scenario.runUntil { it.getString(R.string.logout_new) in it.texts() })
            scenario.onActivity { it.click(it.getString(R.string.logout_new)) }
            assertTrue(scenario.runUntil { it.getString(R.string.generic_no) in it.texts() })
            // First way out of the question: the No button.
            scenario.onActivity { it.click(it.getString(R.string.generic_no)) }
            assertTrue(scenario.runUntil { it.getString(R.string.generic_no) !in it.texts() })
            // Asked again, the question is closed with back this time.
            scenario.onActivity { it.click(it.getString(R.string.logout_new)) }
            assertTrue(scenario.runUntil { it.getString(R.string.generic_no) in it.texts() })
            // Second way out: back, through the deep-link handler's popBackStack, which must close
            // the question.
            scenario.onActivity { it.deepLinkHandler!!.popBackStack() }
            assertTrue(scenario.runUntil { it.getString(R.string.generic_no) !in it.texts() })
            // Change password is used as the next dialog because its success dialog has an OK
            // button.
            scenario.onActivity { it.click(it.getString(R.string.change_password)) }
            // Its form gives way to the loader until the e-mail field is filled (with the user's name).
            assertTrue(scenario.runUntil { it.getString(R.string.change_password_text) in it.texts() && "ana" in it.texts() })
            // The current password, then the new one twice with matching values.
            scenario.onActivity { it.type("secret-1", it.getString(R.string.current_password)) }
            scenario.onActivity { it.type("renewed-34", it.getString(R.string.new_password)) }
            scenario.onActivity { it.type("renewed-34", it.getString(R.string.confirm_password)) }
            scenario.onActivity { it.click(it.getString(R.string.change_password_button_label)) }
            assertTrue(scenario.runUntil { it.getString(R.string.password_changed) in it.texts() })
            // If the declined log-out's action were still held, this OK would end the session.
            scenario.onActivity { it.click(it.getString(R.string.ok)) }
            // The assertion is assertFalse on runUntil: the wait must run out without the token
            // ever becoming null.
            assertFalse(scenario.runUntil { session() == null })
        }
    }

    /** From the start, offline: each log-out that fails shows its banner, the second as the first. */
    @Test
    fun eachLogOutWithoutAConnectionShowsItsBanner() {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        openMainShell().use { scenario ->
            scenario.onActivity { it.deepLinkHandler!!.navigate(SettingScreen.INSTANCE) }
            // The version text showing means settings has rendered before the server is stopped.
            assertTrue(scenario.runUntil { it.getString(R.string.version_x, "1.0.0") in it.texts() })
            server.stop()
            // Two rounds, so the second failed attempt must show a banner of its own.
            repeat(2) {
                scenario.onActivity { it.click(it.getString(R.string.logout_new)) }
                assertTrue(scenario.runUntil { it.getString(R.string.generic_no) in it.texts() })
                // Confirms the question by a numbered resource label, which ends in the failed
                // request.
                scenario.onActivity { it.click(it.getString(2131951947)) }
                assertTrue(scenario.runUntil { it.getString(2131952202) in it.texts() })
                // The banner must go away before the next round, so the second banner is new and
                // not the first one still showing.
                assertTrue(scenario.runUntil { it.getString(2131952202) !in it.texts() })
            }
        }
    }
}
