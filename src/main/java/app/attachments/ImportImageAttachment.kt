/*
 * Adds a picked image to fileInformationSolmeNia as a placeholder, compresses it into the cache,
 * then swaps in the compressed file or shows an error snackbar. Every change is an emit of a copy
 * of the current store value, and later steps read the store afresh instead of the snapshot taken
 * at the start. During compression the next and add-photo buttons are disabled. Once it ends, they
 * are set again from canAddTeam and isSecondStepValid.
 */
package app.attachments

import android.content.Context
import android.net.Uri
import app.attachments.EventCreateViewModel
import app.event.create.EventStepsState
import app.entity.FileInformationViewEntity
import app.core2.SerialAndImageUtils
import app.ui3.isNull
import app.event.create.SnackBarMessage
import org.lannera.viwin.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class ImportImageAttachment(
    private val viewModel: EventCreateViewModel,
    private val context: Context,
    private val uri: Uri
) : suspend (CoroutineScope) -> Unit {
    /** As UriLoader launches it (the null stands for the compiled form's continuation). */
    constructor(viewModel: EventCreateViewModel, context: Context, uri: Uri, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(viewModel, context, uri)

    /**
     * Lets the class be passed as a suspend (CoroutineScope) -> Unit block; the scope argument is
     * not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val fileInformationSolmeNia =
            viewModel.store.value.fileInformationSolmeNia.toMutableList()
        val state = viewModel.store.value
        // The new entry starts with fileId null and isCompressing true and keeps the picked uri,
        // the key the later map matches on.
        fileInformationSolmeNia.add(
            FileInformationViewEntity(
                fileId = null, uri = uri, isCompressing = true
            )
        )
        viewModel.emit(
            state.copy(
                secondStepNextButtonIsEnabled = false,
                secondStepNextButtonIsLoading = false,
                addPhotoButtonIsEnabled = false,
                fileInformationSolmeNia = fileInformationSolmeNia,
            )
        )
        // A null file is the failure case; a non-null one supplies both the entry's image and its
        // new uri via Uri.fromFile.
        val compressImage = SerialAndImageUtils.compressImageToCache(context, uri)
        if (compressImage.isNull) {
            // Compression failed: keep the picked entry and report the error.
            viewModel.emit(
                viewModel.store.value.copy(
                    addPhotoButtonIsEnabled = viewModel.canAddTeam(),
                    secondStepNextButtonIsEnabled = viewModel.isSecondStepValid(),
                    secondStepNextButtonIsLoading = true,
                    fileInformationSolmeNia = viewModel.store.value.fileInformationSolmeNia
                )
            )
            viewModel.sendEvent(
                event = SnackBarMessage(
                    resId = R.string.error_getting_photo
                )
            )
            return
        }
        // Read fresh from the store so that changes to the list made while compressing are not
        // overwritten.
        val updatedItems =
            viewModel.store.value.fileInformationSolmeNia.toMutableList()
        viewModel.emit(
            viewModel.store.value.copy(
                secondStepNextButtonIsLoading = true,
                fileInformationSolmeNia =  updatedItems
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
        // The button checks run in a separate emit that follows the list update.
        viewModel.emit(
            viewModel.store.value.copy(
                addPhotoButtonIsEnabled = viewModel.canAddTeam(),
                secondStepNextButtonIsEnabled = viewModel.isSecondStepValid()
            )
        )
    }
}
