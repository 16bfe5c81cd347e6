package ui.certificate

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.certificates.CertificateOperations
import app.certificates2.CertificateInformationViewEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.lannera.viwin.awaitIdleOnMain
import org.lannera.viwin.data.solmeNia.certificates.CertificateType
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config

/** Job 47: the certificates list shows the certificates of one type, the user's own or another user's; each card opens. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class CertificatesListTest : BackendTest() {

    /**
     * Opens the list for this type (and user, if another's) as the screen does on first show; returns the titles.
     * Every card opens the certificate's details, with a link or without one (as these).
     */
    private fun open(type: CertificateType, username: String? = null): List<String> {
        val viewModel = CertificateViewModel()
        viewModel.updateState(viewModel.state.value.copy(certificateType = type, incomingUsername = username))
        viewModel.setLoading(false)
        viewModel.awaitIdleOnMain()
        assertEquals(false, viewModel.state.value.isInformationFetcherLoading)
        val cards = viewModel.state.value.data!!.certificateInformationSolmeNia.map { it as CertificateInformationViewEntity }
        assertEquals(true, cards.all { it.shouldBeClickable })
        return cards.map { it.title }
    }

    @Test
    fun onlyTheCertificatesOfTheChosenTypeAreListed() {
        server.addUser("ana@example.org", "secret-1", "ana")
        server.addUser("bob@example.org", "secret-1", "bob")
        logInAs("ana@example.org")
        val certificates = get<CertificateOperations>(CertificateOperations::class.java)
        runBlocking {
            for ((title, type) in listOf("Lifeguard" to CertificateType.SPORT, "First aid" to CertificateType.EDUCATIONAL, "Referee" to CertificateType.SPORT)) {
                certificates.addCertificate(arrayListOf(), title = title, description = "Red Cross", issuer = "2024-03-01",
                    date = "", type = type, link = "", note = "").getOrThrow()
            }
        }

        assertEquals(listOf("Lifeguard", "Referee"), open(CertificateType.SPORT))
        logInAs("bob@example.org")
        assertEquals(listOf("First aid"), open(CertificateType.EDUCATIONAL, username = "ana"))
    }
}
