/*
 * Sends the certificate form to the service, either adding a new certificate or editing the one
 * identified by title. The text fields come from the screenState argument, while the image ids
 * come from uploaded pages in the store. Both dates are converted to yyyy-MM-dd first, so a date
 * that fails to parse is sent as an empty string. Success sends an added or edited event; failure
 * clears the page flags and shows the error.
 */
package app.certificate.editor
import org.lannera.viwin.R

import app.ui.state6.AddEditCertificateScreenState
import app.certificate.editor.state.CertificateAdded
import app.certificate.editor.state.CertificateEdited
import app.ui.state6.SnackBarState

/**
 * Save the certificate through the certificate service.
 */
internal suspend fun CertificateViewModel.saveCertificate(isUpdate: Boolean, title: String?, screenState: AddEditCertificateScreenState) {
    val information = store.value.data
    if (information == null) {
        sendEvent(SnackBarState(text = R.string.failed_to_save))
        return
    }

    // After the filter, requireNotNull cannot fail; it only narrows the type of each id.
    val uploadedImageIds = information.certificateGallerySolmeNia.filter { it.id != null }.mapTo(ArrayList()) { requireNotNull(it.id) }
    certificateService.value.let { service ->
        if (!isUpdate) {
            service.addCertificate(
                uploadedImageIds,
                screenState.titleEditText,
                screenState.issuingOrganizationEditText,
                convertMonthYearToDate(screenState.issueDateEditText),
                convertMonthYearToDate(screenState.expirationDateEditText),
                screenState.selectedType,
                screenState.credentialURLEditText,
                screenState.descriptionEditText
            )
        } else {
            // Editing requires the title, and requireNotNull throws IllegalArgumentException when
            // it is null.
            service.editCertificate(
                requireNotNull(title),
                uploadedImageIds,
                screenState.titleEditText,
                screenState.issuingOrganizationEditText,
                convertMonthYearToDate(screenState.issueDateEditText),
                convertMonthYearToDate(screenState.expirationDateEditText),
                screenState.selectedType,
                screenState.credentialURLEditText,
                screenState.descriptionEditText
            )
        }
    }.let { response ->
        val exception = response.exceptionOrNull()
        if (exception == null) {
            sendEvent((if (isUpdate) CertificateEdited else CertificateAdded))
        } else {
            resetSelection()

            // Both error callbacks go back the same count: 2 when editing and 3 when adding.
            val backScreen = if (isUpdate) 2 else 3
            showError(exception, true, { back(backScreen) }, { back(backScreen) })
        }
    }
}
