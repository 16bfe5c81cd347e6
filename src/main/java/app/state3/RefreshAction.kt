/*
 * Marks the fetch as loading, requests the settings entity, and on success replaces the stored
 * entity while clearing the loading flag. On failure showError receives a retry that reruns this
 * fetch.
 */
package app.state3

class RefreshAction(private val viewModel: StateViewModel) {
    suspend operator fun invoke() {
        val adj = viewModel.store.value.copy(isInformationFetcherLoading = true); viewModel.emit(adj)
        viewModel.interactor.value.fetchSkill().onSuccess {
            val res = it
            val adj = viewModel.store.value.copy(notificationSettingViewEntity = res, isInformationFetcherLoading = false); viewModel.emit(adj)
        }.onFailure { error ->
            viewModel.showError(error, false, suspend { invoke() }, {})
        }
    }
}
