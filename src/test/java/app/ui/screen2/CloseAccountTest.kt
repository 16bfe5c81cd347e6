/*
 * Two close-account checks on an AccountViewModel with a signed-in user. signedInSettings creates
 * ana on the test server and signs in with her password, and only then builds the view model. The
 * first test puts another username into the state and runs the check. It expects a message and
 * that the same sign-in still succeeds. The second collects the model's first event while a code
 * verification runs.
 */
package app.ui.screen2

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account2.AccountRepository
import app.dialog2.ShowSnackBar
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
import org.robolectric.annotation.Config

/** Closing the account refuses another username and shows the server's refusal (the closing itself: SettingsLogoutTest). */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class CloseAccountTest : BackendTest() {

    /**
     * A getter, so each use resolves the repository from Koin again.
     */
    private val accounts get() = get<AccountRepository>(AccountRepository::class.java)

    private fun signedInSettings(): AccountViewModel {
        server.addUser("ana@example.org", "secret-12", "ana")
        runBlocking { accounts.registerDevice("ana@example.org", "secret-12").getOrThrow() }
        return AccountViewModel()
    }

    @Test
    fun anotherUsernameIsRefusedAndTheAccountStays() {
        val viewModel = signedInSettings()
        // The state is set directly, as if bo had been typed and the button enabled. bo is not
        // ana's username.
        viewModel.emit(viewModel.store.value.copy(closeAccountEditTextText = "bo", closeAccountButtonIsEnabled = true))
        runBlocking { viewModel.checkEmailCoroutine() }
        // The message is kept as a resource id and compared as a number.
        assertEquals(2131951834, viewModel.store.value.closeAccountMessage)
        // Signing in again still succeeds, so the account was not closed.
        assertTrue(runBlocking { accounts.registerDevice("ana@example.org", "secret-12").isSuccess })
    }

    @Test
    fun theServersRefusalIsShownAsASnackbar() {
        val viewModel = signedInSettings()
        val event = runBlocking {
            // UNDISPATCHED runs the collector up to its first suspension at once, so it is already
            // waiting when the verification runs.
            val event = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { viewModel.events.first() } }
            viewModel.verifyCodeCoroutine("bo")
            event.await()
        }
        // This snackbar carries the server's message text, not a resource id.
        assertEquals(ShowSnackBar(message = "The confirmation does not match your account."), event)
        assertEquals(false, viewModel.store.value.closeAccountButtonIsLoading)
    }
}
