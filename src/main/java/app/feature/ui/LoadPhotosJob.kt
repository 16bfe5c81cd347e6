package app.feature.ui

import app.errors.BaseViewModel
import app.ui.card.ConfirmAction
import kotlinx.coroutines.CoroutineScope
import ui.state.ResourceError

/**
 * Loads the profile's covers into the cover editor (GalleryService.loadUser). A failed load is sent
 * as a ResourceError or ServerError dialog whose button runs fetchNeededInformation again.
 */
internal class LoadPhotosJob(private val viewModel: EditorViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateState { copy(isInformationFetcherLoading = true) }
        viewModel.service.value.loadUser().fold(
            onSuccess = { covers ->
                viewModel.updateState { copy(coversViewEntity = covers, isInformationFetcherLoading = false) }
                // Read after the list is in the store, as PageRemover does.
                viewModel.updateState {
                    copy(addPhotoButtonIsEnabled = viewModel.isUnderPageLimit(), saveButtonIsEnabled = viewModel.hasSelectedPage())
                }
            },
            onFailure = { BaseViewModel.showError(it, false, ThreeArgAction(viewModel, 0), TwoArgAction(viewModel, 0)) },
        )
    }
}

/** A failed load's dialog under the names UiEventCollector reads: its texts and its button's action. */
internal val ResourceError.titleRes: Int get() = title
internal val ResourceError.messageRes: Int get() = description
internal val ResourceError.buttonRes: Int get() = tryAgainButtonText
internal val ResourceError.action: ConfirmAction get() = confirmFunction
