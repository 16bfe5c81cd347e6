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
import org.junit.Test
import org.junit.runner.RunWith
import org.lannera.viwin.BackendTest
import org.lannera.viwin.R
import org.robolectric.annotation.Config

/** Job 7: forgot password asks the server to e-mail a reset link. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ForgotPasswordTest : BackendTest() {

    private fun submit(email: String): Any = runBlocking {
        val viewModel = EmailViewModel()
        viewModel.emit(viewModel.store.value.copy(emailEditText = email))
        val event = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { viewModel.events.first() } }
        VerifyEmailCoroutine(viewModel).invoke()
        assertEquals(false, viewModel.store.value.isLoading)
        event.await()
    }

    @Test
    fun aKnownEmailGetsAResetLink() {
        server.addUser("ana@example.org", "secret-12", "ana")
        assertEquals(EmailSubmitted, submit("ana@example.org"))
        assertNotNull(server.resetTokenFor("ana@example.org"))
    }

    @Test
    fun anUnknownEmailShowsTheServersMessage() {
        assertEquals(ServerError("We can't find a user with that e-mail address.", R.string.ok), submit("bo@example.org"))
    }
}
