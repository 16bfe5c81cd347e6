package app.signupform

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.certificate.details.AuthOk
import app.certificates.CertificateOperations
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.lannera.viwin.data.solmeNia.certificates.CertificateType
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config

/**
 * Job 48: certificate details show the selected certificate, and deleting it reports the deletion
 * and removes it on the backend. The delete runs AuthCheckHandler, the step the screen's delete
 * button and its retry launch.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class CertificateDetailsTest : BackendTest() {

    @Test
    fun theSelectedCertificateIsShownAndDeletingItRemovesItOnTheBackend() = runBlocking {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        val certificates = get<CertificateOperations>(CertificateOperations::class.java)
        certificates.addCertificate(arrayListOf(), title = "Lifeguard", description = "Red Cross", issuer = "2024-03-01",
            date = "2026-03-01", type = CertificateType.SPORT, link = "https://cert.example/1", note = "").getOrThrow()
        val id = certificates.getCertificates().getOrThrow().single().id.toString()

        val viewModel = SignUpViewModel()
        viewModel.setState(viewModel.store.value.copy(selectedCertificateId = id))
        withTimeout(10_000) { viewModel.startTokenFetch().join() }
        val shown = viewModel.store.value
        assertEquals(false, shown.isLoading)
        assertEquals(Triple("Lifeguard", CertificateType.SPORT, "https://cert.example/1"), shown.details!!.let { Triple(it.title, it.type, it.link) })

        val event = async(start = CoroutineStart.UNDISPATCHED) { viewModel.events.first() }
        viewModel.launchInContext { AuthCheckHandler(viewModel)() }
        assertEquals(AuthOk, withTimeout(10_000) { event.await() })
        assertEquals(emptyList<Any>(), certificates.getCertificates().getOrThrow())
    }
}
