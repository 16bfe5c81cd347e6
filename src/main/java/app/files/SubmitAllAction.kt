/*
 * Starts submitting the about-me form. Without stored information it shows a snackbar. Otherwise
 * it sets the submit loading flag, builds a ProcessAllAction whose finish step is a
 * SubmitNamesAction, and launches it.
 */
package app.files
import org.lannera.viwin.R

import dialog.ShowSnackBar
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

class SubmitAllAction(private val viewModel: FilesViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val info = viewModel.store.value.aboutMeInformationViewEntity
        if (info == null) {
            viewModel.sendEvent(ShowSnackBar(text = R.string.something_went_wrong))
            return
        }
        viewModel.emit(viewModel.store.value.copy(isInformationFetcherLoading = false, isSubmitLoading = true))
        // The summary text is read now, so edits made during uploading are not sent.
        val processAll = ProcessAllAction(
            viewModel = viewModel,
            items = info.aboutMeGalleryViewEntity,
            finish = SubmitNamesAction(
                viewModel = viewModel,
                name = viewModel.store.value.summaryEditText
            ),
            onItem = PickerCallback(viewModel, 1)
        )
        viewModel.launchInContext(context = EmptyCoroutineContext) { processAll(this) }
    }
}
