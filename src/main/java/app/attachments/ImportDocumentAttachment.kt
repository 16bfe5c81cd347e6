/*
 * Adds a picked file to the address gallery as a placeholder, compresses it into the cache, then
 * replaces the placeholder with the compressed file or reports an error. Every change is an emit
 * of a copy of the current store value, and each step reads the store again rather than reusing
 * the first snapshot. While compression runs, the next button and the add button are disabled.
 * Afterwards both are set again from canAddSkill and isSecondStepValid.
 */
package app.attachments

import android.content.Context
import android.net.Uri
import app.attachments.EventCreateViewModel
import app.event.create.EventStepsState
import app.entity.AddressGalleryViewEntity
import app.core2.SerialAndImageUtils
import app.ui3.isNull
import app.event.create.SnackBarMessage
import org.lannera.viwin.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class ImportDocumentAttachment(
    private val viewModel: EventCreateViewModel,
    private val context: Context,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {
    /** As UriLoader launches it (the null stands for the compiled form's continuation). */
    constructor(viewModel: EventCreateViewModel, context: Context, uri: Uri, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(viewModel, context, uri)

    /**
     * Lets the class be used where a suspend (CoroutineScope) -> Unit block is expected; the scope
     * itself is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val addressGallery =
            viewModel.store.value.addressGallery.toMutableList()
        val state = viewModel.store.value
        // The placeholder has no fileId, is flagged isCompressing, and keeps the original uri,
        // which the later map uses to find it.
        addressGallery.add(
            AddressGalleryViewEntity(
                fileId = null, uri = uri, isCompressing = true
            )
        )
        viewModel.emit(
            state.copy(
                secondStepNextButtonIsEnabled = false,
                secondStepNextButtonIsLoading = false,
                addGatheringSpotPhotoButtonIsEnabled = false,
                addressGallery = addressGallery,
            )
        )

        // A null result counts as failure; otherwise the returned file becomes the entry's image
        // and, through Uri.fromFile, its new uri.
        val compressImage = SerialAndImageUtils.compressImageToCache(context, uri)
        if (compressImage.isNull) {
            // Compression failed: keep the picked entry and report the error.
            viewModel.emit(
                viewModel.store.value.copy(
                    addGatheringSpotPhotoButtonIsEnabled = viewModel.canAddSkill(),
                    secondStepNextButtonIsEnabled = viewModel.isSecondStepValid(),
                    secondStepNextButtonIsLoading = true,
                    addressGallery = viewModel.store.value.addressGallery
                )
            )
            viewModel.sendEvent(
                event = SnackBarMessage(
                    resId = R.string.error_getting_photo
                )
            )
            return
        }
        // The list is read again from the store, so entries added or removed during compression
        // are kept as they are now.
        val updatedItems =
            viewModel.store.value.addressGallery.toMutableList()
        viewModel.emit(
            viewModel.store.value.copy(
                secondStepNextButtonIsLoading = true,
                addressGallery = updatedItems
                    .map { member ->
                        if (member.uri == uri) {
                            member.copy(
                                fileId = null,
                                uri = Uri.fromFile(compressImage),
                                image = compressImage,
                                isCompressing = false
                            )
                        }
                        else
                            member.copy()
                    }
            )
        )
        // canAddSkill and isSecondStepValid are called only after the gallery update has been
        // emitted.
        viewModel.emit(
            viewModel.store.value.copy(
                addGatheringSpotPhotoButtonIsEnabled = viewModel.canAddSkill(),
                secondStepNextButtonIsEnabled = viewModel.isSecondStepValid()
            )
        )
    }
}
