/*
 * Puts the certificate into editor state before editing starts. In create mode it stores an empty
 * certificate of type PERSONAL with today's date as both creation date and issue date text. In
 * edit mode it fetches the certificate for selectedId from the certificate service and copies its
 * fields into the form's text fields. In both modes the button flags are recomputed in a second
 * update once the data is stored.
 */
package app.certificate.editor

import app.certificate.CertificateInformationViewEntity
import app.core2.SpacingResolver
import app.errors.showError
import org.lannera.viwin.data.solmeNia.certificates.CertificateType

class LoadCertificateJob(private val viewModel: CertificateViewModel) {
    suspend operator fun invoke() {
        val state = viewModel.state.value

        // Create mode needs no fetch: the id is 0 and every text field is empty except createdAt.
        if (!state.isInEditMode) {
            val date = SpacingResolver.formatDate(SpacingResolver.currentDate())

            viewModel.update(
                state.copy(
                    data = CertificateInformationViewEntity(
                        id= 0,
                        title= "",
                        company= "",
                        certificateGallerySolmeNia= listOf(),
                        endDate= "",
                        link= "",
                        createdAt= date,
                        description= "",
                        type= CertificateType.PERSONAL,
                        startDate= "",
                        updatedAt= ""
                    ),
                    issueDateEditText = date,
                )
            )

            // Reads the state again after the first update, so the flag checks run with the new
            // data in place.
            viewModel.update(
                viewModel.state.value.copy(
                    addPhotoButtonIsEnabled = viewModel.hasFewPages(),
                    submitButtonIsEnabled = viewModel.hasRequiredFields(),
                )
            )

            return
        }

        // Without a selected id the job returns before the loading flag is set, leaving state
        // unchanged.
        val id = viewModel.state.value.selectedId ?: return
        viewModel.update(viewModel.state.value.copy(isInformationFetcherLoading = true))

        // Service dates pass through formatDate before they fill the text fields. On failure, the
        // error is shown as not dismissible and both of its actions lead to onBackPressed.
        viewModel.certificateService.value.getCertificate(id)
            .onSuccess { certificate ->
                viewModel.update(
                    viewModel.state.value.copy(
                        data = certificate,
                        descriptionEditText = certificate.description,
                        expirationDateEditText = SpacingResolver.formatDate(certificate.endDate),
                        issueDateEditText = SpacingResolver.formatDate(certificate.startDate),
                        issuingOrganizationEditText = certificate.company,
                        credentialURLEditText = certificate.link,
                        titleEditText = certificate.title,
                        selectedType = certificate.type,
                        isInformationFetcherLoading = false,
                        )
                )
                viewModel.update(
                    viewModel.state.value.copy(
                        addPhotoButtonIsEnabled = viewModel.hasFewPages(),
                        submitButtonIsEnabled = viewModel.hasRequiredFields(),
                    )
                )
            }.onFailure { error ->
                viewModel.showError(
                    error = error,
                    dismissible = false,
                    onConfirmError = { viewModel.onBackPressed() },
                    onDismissError = { viewModel.onBackPressed() }
                )
            }
    }
}
