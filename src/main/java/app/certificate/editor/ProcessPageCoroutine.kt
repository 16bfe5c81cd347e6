/*
 * Uploads the image of one gallery page and records the returned id on the matching page in the
 * store. The page is flagged as queued while the upload runs and unflagged afterwards, on failure
 * and on success. On failure onError receives the exception and the callback for the next page is
 * skipped.
 */
package app.certificate.editor

import app.certificate.CertificateGalleryViewEntity
import app.coroutines.ResumeSignal

internal suspend fun CertificateViewModel.processPage(
    currentPage: CertificateGalleryViewEntity,
    onError: (Throwable) -> Unit,
    onPageIsProcessed: suspend () -> Unit
) {
    val imageBitmap = currentPage.image
    // A page without an image is reported as a ResumeSignal error, and onPageIsProcessed is not
    // called.
    if (imageBitmap == null) {
        onError(ResumeSignal())
        return
    }

    setPageChecked(currentPage, checked = true)

    val uploadingTask = fileRepository.value.uploadPhoto(imageBitmap)
    val error = uploadingTask.exceptionOrNull()
    if (error != null) {
        setPageChecked(currentPage, checked = false)
        onError(error)
        return
    }

    val backendFile = uploadingTask.getOrThrow()
    // The id is stored as text. Later runs of processAllPages skip pages that have an id, and
    // saveCertificate includes those ids.
    val robotAssignedId = backendFile.id.toString()
    setPageChecked(currentPage, checked = false)

    //
    // Store the id assigned to the uploaded image, so we won't try to upload it in the future.
    //
    store.value.let {
        val currentInformation = it.data
        if (currentInformation != null) {
            val pages = currentInformation.certificateGallerySolmeNia.map { page ->
                if (currentPage.uri == page.uri) {
                    page.copy(
                        id = robotAssignedId,
                        isCompressing = false,
                        isInQueueForUploading = false,
                        isUploading = true,
                    )
                }
                else {
                    page.copy()
                }
            }
            emit(it.copy(data = currentInformation.withGalleryEntities(pages)))
        }
    }

    onPageIsProcessed()
}
