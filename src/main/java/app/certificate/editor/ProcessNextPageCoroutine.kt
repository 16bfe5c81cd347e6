/*
 * Advances the upload loop by calling processPages with the next index; processPages ends the loop
 * once that index reaches the list size.
 */
package app.certificate.editor

import app.certificate.CertificateGalleryViewEntity

internal suspend fun CertificateViewModel.processNextPage(
    images: List<CertificateGalleryViewEntity>,
    index: Int,
    onAllPagesAreProcessed: suspend () -> Unit,
    onError: (Throwable) -> Unit,
) {
    processPages(
        images = images,
        index = index + 1,
        onAllPagesAreProcessed = onAllPagesAreProcessed,
        onError = onError,
    )
}
