/*
 * Removes one photo from the gallery in state, then recomputes the add-photo and submit flags in a
 * second update; it does nothing when there is no data.
 */
package app.certificate.editor

import app.certificate.CertificateGalleryViewEntity

class RemovePhotoJob(
    private val viewModel: CertificateViewModel,
    private val photo: CertificateGalleryViewEntity
) {
    suspend operator fun invoke() {
        val previousData = viewModel.state.value.data ?: return

        val newData = previousData.withGalleryEntities(
            list = previousData.certificateGallerySolmeNia.filter {
                // Every entry equal to photo by equals is dropped, not only the same instance.
                it != photo
            }
        )

        viewModel.updateState(
            viewModel.state.value.copy(
                data = newData
            )
        )

        // Reads the state written just above, so the flags reflect the shorter gallery.
        viewModel.updateState(
            viewModel.state.value.copy(
                addPhotoButtonIsEnabled = viewModel.hasFewPages(),
                submitButtonIsEnabled = viewModel.hasRequiredFields(),
            )
        )
    }
}
