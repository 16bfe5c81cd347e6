/*
 * Uploads one item's file, records the returned media id on the matching item in the store, and
 * then invokes the next step of the chain. The item is marked selected only while the upload
 * request is in flight.
 */
package app.experience

import app.coroutines.ResumeSignal
import lambdas.CallbackDispatcher

class UploadFileAction(
    private val item: LinkInfo,
    private val onResult: CallbackDispatcher,
    private val viewModel: ExperienceViewModel,
    private val next: ProcessNextItemAction,
) {
    suspend operator fun invoke() {
        // With no file, onResult receives a ResumeSignal and the chain does not continue.
        val file = item.file ?: run { onResult(ResumeSignal()); return }

        viewModel.setItemSelected(item, true)

        val result = viewModel.uploadService.value.uploadPhoto(file)
        result.onFailure { error ->
            viewModel.setItemSelected(item, false)
            // On failure, the error goes to onResult and next is not invoked, so the remaining
            // items are not uploaded.
            onResult(error)
            return
        }

        val uploadInfo = result.getOrThrow()
        viewModel.setItemSelected(item, false)
        val mediaId = uploadInfo.id.toString()

        viewModel.store.value.data?.let { currentData ->
            viewModel.emit(
                viewModel.store.value.copy(
                    data = currentData.copy(
                        items = currentData.items.toList().map {
                            if (item.key == it.key) it.copy(id = mediaId, isPending = false, isSelected = false, isUploading = true)
                            else it.copy()
                        }
                    )
                )
            )
        }

        next()
    }
}
