package app.certificate.editor

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.lannera.viwin.BackendTest
import org.lannera.viwin.data.solmeNia.certificates.CertificateType
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config

/**
 * Job 49: a typed certificate passes the required-field check, is added, and an edit of it is held
 * on the backend. The screen's save (SaveCertificateCoroutine) is not in the build yet, so this
 * makes its service calls with the view model's date conversion and certificate service.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AddEditCertificateTest : BackendTest() {

    @Test
    fun aTypedCertificateIsAddedAndThenEdited() = runBlocking {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")

        val viewModel = CertificateViewModel()
        viewModel.setState(viewModel.store.value.copy(titleEditText = "Lifeguard", issuingOrganizationEditText = "Red Cross"))
        assertEquals(false, viewModel.hasRequiredFields())
        viewModel.setState(viewModel.store.value.copy(issueDateEditText = "Mar, 2024", credentialURLEditText = "https://cert.example/1",
            selectedType = CertificateType.SPORT))
        assertEquals(true, viewModel.hasRequiredFields())
        val form = viewModel.store.value
        val service = viewModel.certificateService.value
        assertEquals(true, service.addCertificate(arrayListOf(), form.titleEditText, form.issuingOrganizationEditText,
            viewModel.convertMonthYearToDate(form.issueDateEditText), viewModel.convertMonthYearToDate(form.expirationDateEditText),
            form.selectedType, form.credentialURLEditText, form.descriptionEditText).getOrThrow())

        val added = service.getCertificates().getOrThrow().single()
        assertEquals(Triple("Lifeguard", CertificateType.SPORT, "https://cert.example/1"), Triple(added.title, added.type, added.link))

        assertEquals(true, service.editCertificate(added.id.toString(), arrayListOf(), "Senior lifeguard", form.issuingOrganizationEditText,
            viewModel.convertMonthYearToDate(form.issueDateEditText), "", CertificateType.EDUCATIONAL, form.credentialURLEditText, "").getOrThrow())
        val edited = service.getCertificate(added.id.toString()).getOrThrow()
        assertEquals(Triple("Senior lifeguard", CertificateType.EDUCATIONAL, "https://cert.example/1"), Triple(edited.title, edited.type, edited.link))
    }
}
