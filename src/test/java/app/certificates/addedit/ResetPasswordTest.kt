package app.certificates.addedit

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account2.AccountRepository
import app.account2.AuthDependency
import app.di2.getModule
import app.nav.ShowDialogEvent
import app.nav.ShowErrorEvent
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
import org.lannera.viwin.di.ApplicationModule
import org.lannera.viwin.ui.MainActivity
import org.lannera.viwin.ui.click
import org.lannera.viwin.ui.runUntil
import org.lannera.viwin.ui.texts
import org.lannera.viwin.ui.type
import org.robolectric.annotation.Config

/** The e-mailed reset link opens the form, and its token sets a new password. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ResetPasswordTest : BackendTest() {

    override val appModules get() = listOf(ApplicationModule().getModule())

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
    fun theEmailedLinkOpensTheFormThatSetsTheNewPassword() {
        server.addUser("ana@example.org", "secret-12", "ana")
        runBlocking { accounts.checkFlag("ana@example.org").getOrThrow() }
        val link = "https://api.app.example/api/ios/reset-password?token=${server.resetTokenFor("ana@example.org")}&email=ana%40example.org"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(ApplicationProvider.getApplicationContext<Application>().packageName)
        ActivityScenario.launch<MainActivity>(intent).use { scenario ->
            assertTrue(scenario.runUntil { it.getString(R.string.email_confirmation) in it.texts() })
            scenario.onActivity { it.type("renewed-34", it.getString(R.string.email)) }
            scenario.onActivity { it.type("renewed-34", it.getString(R.string.confirmation_code)) }
            scenario.onActivity { it.click(it.getString(R.string.confirm)) }
            assertTrue(scenario.runUntil { runBlocking { accounts.registerDevice("ana@example.org", "renewed-34").isSuccess } })
        }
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
