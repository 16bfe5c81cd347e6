package app.attachments

import app.entity.AddressGalleryViewEntity
import app.entity.FileInformationViewEntity
import java.io.File
import profile.photo.FileRepository

/**
 * Uploads one gathering-spot photo of the new event unless it is uploaded already, marks it in the
 * state, reports the stored file's id and then runs [uploadJob]. A failed upload stops there: the
 * event is not sent without the photo, and the error offers to submit again.
 */
suspend fun EventCreateViewModel.uploadGalleryUseCase(
    idResponse: (String?) -> Unit,
    uploadJob: suspend () -> Unit,
    item: AddressGalleryViewEntity,
    uploadFileRepository: FileRepository
) {
    val file = item.image ?: item.uri?.path?.let(::File)
    if (item.imageIsUploaded || file == null) {
        idResponse(item.fileId)
        uploadJob()
        return
    }
    fun update(change: (AddressGalleryViewEntity) -> AddressGalleryViewEntity) = emit(
        store.value.copy(addressGallery = store.value.addressGallery.map { if (it.uri == item.uri) change(it) else it })
    )
    update { it.copy(isInQueueForUploading = false, isUploading = true) }
    val result = uploadFileRepository.uploadPhoto(file)
    val uploaded = result.getOrNull()
    update {
        it.copy(
            fileId = uploaded?.id?.toString() ?: it.fileId,
            url = uploaded?.url ?: it.url,
            isUploading = false,
            imageIsUploaded = uploaded != null,
            uploadingFinished = uploaded != null
        )
    }
    if (uploaded == null) return stopOnFailedUpload(result.exceptionOrNull()!!)
    idResponse(uploaded.id.toString())
    uploadJob()
}

/** As for the gathering-spot photos, for the event's own photos. */
suspend fun EventCreateViewModel.uploadGalleryUseCase(
    idResponse: (String?) -> Unit,
    uploadJob: suspend () -> Unit,
    item: FileInformationViewEntity,
    uploadFileRepository: FileRepository
) {
    val file = item.image ?: item.uri?.path?.let(::File)
    if (item.imageIsUploaded || file == null) {
        idResponse(item.fileId)
        uploadJob()
        return
    }
    fun update(change: (FileInformationViewEntity) -> FileInformationViewEntity) = emit(
        store.value.copy(fileInformationSolmeNia = store.value.fileInformationSolmeNia.map { if (it.uri == item.uri) change(it) else it })
    )
    update { it.copy(isInQueueForUploading = false, isUploading = true) }
    val result = uploadFileRepository.uploadPhoto(file)
    val uploaded = result.getOrNull()
    update {
        it.copy(
            fileId = uploaded?.id?.toString() ?: it.fileId,
            url = uploaded?.url ?: it.url,
            isUploading = false,
            imageIsUploaded = uploaded != null,
            uploadingFinished = uploaded != null
        )
    }
    if (uploaded == null) return stopOnFailedUpload(result.exceptionOrNull()!!)
    idResponse(uploaded.id.toString())
    uploadJob()
}

private fun EventCreateViewModel.stopOnFailedUpload(error: Throwable) {
    emit(store.value.copy(submitLoadingState = false, backButtonIsEnabled = true))
    showError(error, true, { submit() }, {})
}
