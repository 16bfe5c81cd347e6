/*
 * Loads the skills data into the store at most once. It returns early when data is present, marks
 * loading, fetches, and then emits a fresh state or passes the failure to showError.
 */
package app.editor

import skills.events.AddSkillsScreenState

public suspend fun FollowingsViewModel.refreshFollowings() {
    run {
        val value = store.value.skillsViewEntity
        // A non-null entity means an earlier fetch succeeded, so repeat calls do nothing.
        if (value != null) return
    }
    emit(store.value.copy(informationFetcherLoading = true))
    val result = followingsUseCase.value.fetchAuthState()
    val value2 = result.getOrNull()
    if (value2 != null) {
        emit(AddSkillsScreenState(
            skillsViewEntity = value2,
            informationFetcherLoading = false,
            isSaveButtonEnabled = false,
            isBulkUpdateOnSkills = false,
        ))
    } else {
        val value3 = result.exceptionOrNull()
        if (value3 != null) {
            showError(
                throwable = value3,
                isShowRetrySnackbar = false,
                onRetryActionWrapper = { launchInContext { refreshFollowings() } },
                onFallbackActionWrapper = { },
            )
        }
    }
}
