package app.certificate.editor

import android.app.Application
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.certificate.CertificateGalleryViewEntity
import app.navigation5.Dialog
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionState
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.lannera.viwin.BackendTest
import org.lannera.viwin.awaitIdleOnMain
import org.lannera.viwin.data.solmeNia.certificates.CertificateType
import org.lannera.viwin.logInAs
import org.robolectric.annotation.Config
import app.certificates2.CertificateInformationViewEntity as ListItem
import ui.certificate.CertificateViewModel as ListViewModel

/**
 * A certificate typed in the form is saved with its photo, its card in the list
 * shows each field in its place, the edit form reloads the fields as typed, and saving the edit of
 * the certificate with its stored photo succeeds.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AddEditCertificateTest : BackendTest() {

    private fun CertificateViewModel.fields() =
        store.value.run { listOf(titleEditText, issuingOrganizationEditText, issueDateEditText, expirationDateEditText, descriptionEditText) }

    /** The form's submit button. */
    private fun CertificateViewModel.submit() {
        ActionHandler(this, 3)()
        awaitIdleOnMain()
    }

    @Test
    fun aCertificateRoundTripsThroughTheFormAndTheListAndItsEditWithAStoredPhotoIsSaved() = runBlocking {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        val photo = synchronized(server.store) { server.store.files.keys.first() }.toString()

        val form = CertificateViewModel()
        LoadCertificateJob(form)()
        form.setState(form.store.value.copy(titleEditText = "Lifeguard", issuingOrganizationEditText = "Red Cross", issueDateEditText = ""))
        assertEquals(false, form.hasRequiredFields())
        // The photo as the form holds it once uploaded: with the id the server gave it.
        form.setState(form.store.value.copy(issueDateEditText = "Mar, 2024", expirationDateEditText = "Mar, 2026",
            descriptionEditText = "Pool and open water", selectedType = CertificateType.SPORT,
            data = form.store.value.data!!.withGalleryEntities(listOf(CertificateGalleryViewEntity(id = photo)))))
        assertEquals(true, form.hasRequiredFields())
        form.submit()

        val list = ListViewModel()
        list.updateState(list.state.value.copy(certificateType = CertificateType.SPORT))
        list.setLoading(false)
        list.awaitIdleOnMain()
        val card = list.state.value.data!!.certificateInformationSolmeNia.single() as ListItem
        assertEquals(listOf("Lifeguard", "Red Cross", "2024-03-01", "2026-03-01", "Pool and open water"),
            card.run { listOf(title, company, startDate, endDate, description) })

        val edit = CertificateViewModel()
        edit.setState(edit.store.value.copy(isInEditMode = true, selectedId = card.id.toString()))
        LoadCertificateJob(edit)()
        assertEquals(listOf("Lifeguard", "Red Cross", "Mar, 2024", "Mar, 2026", "Pool and open water"), edit.fields())
        edit.setState(edit.store.value.copy(titleEditText = "Senior lifeguard"))
        edit.submit()

        val saved = edit.certificateService.value.getCertificate(card.id.toString()).getOrThrow()
        assertEquals(listOf("Senior lifeguard", "Red Cross", listOf(photo)),
            listOf(saved.title, saved.company, saved.certificateGallerySolmeNia.map { it.id }))
    }

    /** The editor of a certificate that is gone shows the server's message; its button leaves the editor. */
    @OptIn(ExperimentalPermissionsApi::class)
    @Test
    fun theEditorOfAnUnknownCertificateShowsTheServersMessageAndGoesBack() = runBlocking {
        server.addUser("ana@example.org", "secret-1", "ana")
        logInAs("ana@example.org")
        // The photo permissions and picker, which this path never uses.
        val permissions = object : MultiplePermissionsState {
            override val allPermissionsGranted = true
            override val permissions = emptyList<PermissionState>()
            override val revokedPermissions = emptyList<PermissionState>()
            override val shouldShowRationale = false
            override fun launchMultiplePermissionRequest() {}
        }
        val picker = object : ActivityResultLauncher<PickVisualMediaRequest>() {
            override val contract = ActivityResultContracts.PickVisualMedia()
            override fun launch(input: PickVisualMediaRequest, options: ActivityOptionsCompat?) {}
            override fun unregister() {}
        }
        val dialogs = Channel<Dialog>(Channel.UNLIMITED)
        var confirm: (() -> Unit)? = null
        val wentBack = CompletableDeferred<Unit>()
        val editor = launch {
            CertificateViewModel().handleEvents("999", { dialogs.trySend(it) }, ApplicationProvider.getApplicationContext(),
                { confirm = it }, {}, { wentBack.complete(Unit) }, {}, permissions, picker)
        }

        assertEquals("Not found.", withTimeout(10_000) { dialogs.receive() }.title)
        confirm!!()
        withTimeout(10_000) { wentBack.await() }
        editor.cancel()
    }
}
