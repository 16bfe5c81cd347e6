package app.invites

import app.actions.RetryDispatcher
import app.actions.SwitchedFunction2
import app.dialog.InviteState
import kotlinx.coroutines.CoroutineScope

class ToggleSelectionAction(
    private val selected: Boolean,
    private val viewModel: InviteViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Treated as a refresh when requested or when a list is already shown
        val isLoading = selected || viewModel.store.value.blockList != null
        // Both a refresh and the first load raise the loading flag.
        if (isLoading) {
            viewModel.emit(viewModel.store.value.copy(isLoading = isLoading))
        } else {
            viewModel.emit(viewModel.store.value.copy(isLoading = true))
        }
        val result = viewModel.inviteRepository.value.loadAlbums()
        result
            .onFailure {
                // The loading flag is cleared only after a refresh; a first load keeps the loader
                // behind the error's dialog. showError receives the negated flag.
                if (isLoading) {
                    viewModel.emit(viewModel.store.value.copy(isLoading = false))
                }
                viewModel.showError(it, !isLoading, RetryDispatcher(viewModel, isLoading, 6), SwitchedFunction2(viewModel, isLoading, 13))
            }
            .onSuccess {
                // A successful load replaces the whole state, so both flags end up false whichever
                // branch ran.
                val event = InviteState(blockList = it, isLoading = false, isRefreshing = false)
                viewModel.emit(event)
            }
    }
}
