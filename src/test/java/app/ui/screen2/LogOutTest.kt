package app.ui.screen2

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account2.AccountRepository
import app.dialog2.Done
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

/** Job 10: log out from the settings ends the session on the server and in the app. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class LogOutTest : BackendTest() {

    @Test
    fun loggingOutSignsTheAppOut() {
        val accounts = get<AccountRepository>(AccountRepository::class.java)
        server.addUser("ana@example.org", "secret-12", "ana")
        runBlocking { accounts.registerDevice("ana@example.org", "secret-12").getOrThrow() }
        val viewModel = AccountViewModel()
        val event = runBlocking {
            val event = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { viewModel.events.first() } }
            viewModel.fetchDataCoroutine()
            event.await()
        }
        assertEquals(Done, event)
        assertEquals(false, viewModel.store.value.logoutButtonIsLoading)
        assertEquals(false, runBlocking { accounts.syncProfile().getOrThrow() })
    }

    @Test
    fun aLogOutWithoutAConnectionShowsASnackbarAndKeepsTheSession() {
        val accounts = get<AccountRepository>(AccountRepository::class.java)
        server.addUser("ana@example.org", "secret-12", "ana")
        runBlocking { accounts.registerDevice("ana@example.org", "secret-12").getOrThrow() }
        server.stop()
        val viewModel = AccountViewModel()
        val event = runBlocking {
            val event = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { viewModel.events.first() } }
            viewModel.fetchDataCoroutine()
            event.await()
        }
        assertEquals(ShowSnackBar(text = 2131952202), event)
        assertEquals(false, viewModel.store.value.logoutButtonIsLoading)
        assertTrue(runBlocking { accounts.syncProfile().isFailure })
    }
}
