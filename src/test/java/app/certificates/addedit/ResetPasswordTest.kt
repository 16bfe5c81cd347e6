package app.certificates.addedit

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account2.AccountRepository
import app.account2.AuthDependency
import app.nav.ShowDialogEvent
import app.nav.ShowErrorEvent
import app.nav.ShowPasswordUpdatedAndGoBack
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

/** Job 8: the e-mailed reset link's token sets a new password. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ResetPasswordTest : BackendTest() {

    private val accounts get() = get<AccountRepository>(AccountRepository::class.java)

    private fun reset(token: String, password: String): Any = runBlocking {
        val viewModel = AddEditCertificateViewModel(get(AuthDependency::class.java))
        viewModel.emit(viewModel.store.value.copy(email = "ana@example.org", token = token))
        EditTextChangeHandler(viewModel, 0)(password)
        EditTextChangeHandler(viewModel, 1)(password)
        assertTrue(viewModel.store.value.isSubmitEnabled)
        val event = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { viewModel.events.first() } }
        validateAndSubmitEffect(viewModel)
        assertEquals(false, viewModel.store.value.isLoading)
        event.await()
    }

    @Test
    fun theLinksTokenSetsTheNewPassword() {
        server.addUser("ana@example.org", "secret-12", "ana")
        runBlocking { accounts.checkFlag("ana@example.org").getOrThrow() }
        val event = reset(server.resetTokenFor("ana@example.org")!!, "renewed-34")
        assertTrue(event is ShowPasswordUpdatedAndGoBack)
        assertTrue(runBlocking { accounts.registerDevice("ana@example.org", "renewed-34").isSuccess })
    }

    @Test
    fun aWrongTokenShowsTheServersRefusalAndKeepsTheOldPassword() {
        server.addUser("ana@example.org", "secret-12", "ana")
        runBlocking { accounts.checkFlag("ana@example.org").getOrThrow() }
        val event = reset("not-the-token", "renewed-34")
        assertEquals("This password reset token is invalid.", (event as ShowErrorEvent).serverMessage)
        assertTrue(runBlocking { accounts.registerDevice("ana@example.org", "secret-12").isSuccess })
    }

    @Test
    fun aResetWithoutAConnectionShowsTheErrorDialog() {
        server.stop()
        val event = reset("any-token", "renewed-34") as ShowDialogEvent
        assertEquals(listOf(2131952767, 2131952202, 2131952782), listOf(event.title, event.description, event.tryAgainButtonText))
    }
}
