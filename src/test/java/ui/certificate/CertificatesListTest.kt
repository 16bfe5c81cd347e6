/*
 * Checks that the certificates screen filters by type and navigates on a tap. Ana creates three
 * certificates through CertificateOperations, two SPORT and one EDUCATIONAL. Bob then logs in and
 * opens ana's SPORT list by deep link. The test waits for both SPORT titles and checks that the
 * EDUCATIONAL one is absent. It taps a card and waits for the details route.
 */
package ui.certificate

import android.app.Application
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.certificates.CertificateOperations
import app.di2.getModule
import app.navigation5.ShowAllCertificates
import app.navigation5.ShowCertificateDetails
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.lannera.viwin.BackendTest
import org.lannera.viwin.data.solmeNia.certificates.CertificateType
import org.lannera.viwin.di.ApplicationModule
import org.lannera.viwin.logInAs
import org.lannera.viwin.ui.click
import org.lannera.viwin.ui.openMainShell
import org.lannera.viwin.ui.runUntil
import org.lannera.viwin.ui.texts
import org.robolectric.annotation.Config

/** The certificates list shows the certificates of one type, and a card opens its details. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class CertificatesListTest : BackendTest() {

    /**
     * The full module is loaded because the main shell and its navigation are opened.
     */
    override val appModules get() = listOf(ApplicationModule().getModule())

    /** From the start, another user's list of one type: only that type's certificates show, and a card opens its details. */
    @Test
    fun onlyTheCertificatesOfTheChosenTypeAreListedAndACardOpens() {
        server.addUser("ana@example.org", "secret-1", "ana")
        server.addUser("bob@example.org", "secret-1", "bob")
        logInAs("ana@example.org")
        val certificates = get<CertificateOperations>(CertificateOperations::class.java)
        runBlocking {
            for ((title, type) in listOf("Lifeguard" to CertificateType.SPORT, "First aid" to CertificateType.EDUCATIONAL, "Referee" to CertificateType.SPORT)) {
                // getOrThrow stops the test at the first certificate the server rejects.
                certificates.addCertificate(arrayListOf(), title = title, description = "Red Cross", issuer = "2024-03-01",
                    date = "", type = type, link = "", note = "").getOrThrow()
            }
        }
        // Switching to bob makes the list another user's, looked up by the username "ana" in the
        // route.
        logInAs("bob@example.org")
        openMainShell().use { scenario ->
            scenario.onActivity { it.deepLinkHandler!!.navigate(ShowAllCertificates(CertificateType.SPORT, "ana")) }
            assertTrue(scenario.runUntil { "Lifeguard" in it.texts() && "Referee" in it.texts() })
            // Checked only after both SPORT titles show, so an absent title means it was filtered
            // out, not that it had yet to load.
            scenario.onActivity { assertTrue("First aid" !in it.texts()) }
            scenario.onActivity { it.click("Referee") }
            // The safe calls with == true treat a missing handler or destination as "not yet" and
            // keep waiting.
            assertTrue(scenario.runUntil { it.deepLinkHandler?.currentDestination?.hasRoute(ShowCertificateDetails::class) == true })
        }
    }
}
