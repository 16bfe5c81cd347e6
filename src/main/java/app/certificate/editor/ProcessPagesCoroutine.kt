/*
 * Prepares the gallery flags and then uploads the pages that still need it, one after another,
 * through processPages. Two passes over the stored pages run first: pages that are queued or
 * already have an id become uploading, and then pages with an image but no id become compressing.
 */
package app.certificate.editor

import app.certificate.CertificateGalleryViewEntity

/**
 * Process all certificate pages.
 */
internal suspend fun CertificateViewModel.processAllPages(
    images: List<CertificateGalleryViewEntity>,
    onAllPagesAreProcessed: suspend () -> Unit,
    onError: (Throwable) -> Unit
)
{
    //
    // Mark pages that are queued or already uploaded as uploading
    //
    store.value.let { data ->

        val currentInformation = data.data
        if (currentInformation != null) {

            val pages = currentInformation.certificateGallerySolmeNia.map { page ->
                if (!page.isInQueueForUploading && page.id == null) {
                    page.copy()
                }
                else {
                    page.copy(
                        isInQueueForUploading = false,
                        isUploading = true
                    )
                }
            }
            emit(data.copy(data = currentInformation.withGalleryEntities(pages)))
        }
    }

    //
    // Mark pages that still have to be uploaded as compressing
    //
    store.value.let { data ->

        val currentInformation = data.data
        if (currentInformation != null) {

            val pages = currentInformation.certificateGallerySolmeNia.map { page ->
                if (page.id == null && page.image != null) {
                    page.copy(
                        isCompressing = true
                    )
                }
                else {
                    page.copy()
                }
            }
            emit(data.copy(data = currentInformation.withGalleryEntities(pages)))
        }
    }

    // The upload list is filtered from the images argument, not from the store, so pages with an
    // id or without an image are skipped. Example: of three pages, one with an id and one without
    // an image, only one is uploaded.
    val pages = images.filter { page -> page.id == null && page.image != null }
    // When nothing needs uploading, the completion callback runs immediately.
    if (pages.isEmpty()) {
        onAllPagesAreProcessed()
    }
    else {
        processPages(
            images = pages,
            index = 0,
            onAllPagesAreProcessed = onAllPagesAreProcessed,
            onError = onError,
        )
    }
}
