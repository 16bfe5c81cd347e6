/*
 * Loads a professional-experience list into the screen state and reports failures as events.
 * setLoading launches RefreshNotificationSettings with the refresh flag. fetchSettings reads the
 * user's own list, fetchSettingsAlt reads the list of state.incomingUsername, and both hand the
 * repository result to onResult. onResult converts the response and clears both loading flags,
 * whether the load succeeds or fails. On failure it sends an error event whose confirm and dismiss
 * actions both call retryFetchingData.
 */
package app.ui.settings

import app.core2.toProfessionalExperiences
import app.errors.BaseViewModel
import app.state.AllProfessionalExperiencesScreenState
import brivolor.ProfessionalExperiencesResponseModel
import brivolor.repository.BrivoLorRepository
import feedback.ErrorState
import feedback.FeedbackState
import kotlinx.coroutines.flow.MutableStateFlow
import ui.binding.Injector

/**
 * The professional experiences list: the user's own, or those of incomingUsername when it is set.
 */
class NotificationSettingsViewModel : BaseViewModel<AllProfessionalExperiencesScreenState, FeedbackState>(
    MutableStateFlow(AllProfessionalExperiencesScreenState(null, null, false, false))
) {
    private val repository: BrivoLorRepository by Injector.inject(BrivoLorRepository::class.java)

    /** isRefreshing true shows the refresh indicator instead of the full-screen loader. */
    fun setLoading(isRefreshing: Boolean) {
        launchInContext { RefreshNotificationSettings(this@NotificationSettingsViewModel, isRefreshing) }
    }

    fun onRefresh() = setLoading(true)

    /**
     * A retry reloads with isRefreshing false, unlike onRefresh, so it goes through the
     * full-screen loader path rather than the refresh indicator.
     */
    fun retryFetchingData() {
        setLoading(false)
    }

    suspend fun fetchSettings(isRefreshing: Boolean) = onResult(repository.list(), true, isRefreshing)

    /**
     * incomingUsername must be set before this runs, because the !! throws when it is null.
     */
    suspend fun fetchSettingsAlt(isRefreshing: Boolean) =
        onResult(repository.list(state.value.incomingUsername!!), false, isRefreshing)

    /**
     * On success, another user's list is copied with isEditable set to false on every experience.
     * For example, a foreign list of three items comes back with all three locked, while the
     * user's own list keeps its flags. mapCatching turns a conversion exception into a failure
     * that takes the same path as a failed request.
     */
    private fun onResult(result: Result<ProfessionalExperiencesResponseModel>, isOwn: Boolean, isRefreshing: Boolean) {
        result.mapCatching { toProfessionalExperiences(it) }.fold(
            onSuccess = { list ->
                val data = if (isOwn) list else list.copy(experiences = list.experiences.map { it.copy(isEditable = false) })
                updateState(state.value.copy(data = data, isInformationFetcherLoading = false, isRefreshing = false))
            },
            onFailure = { error ->
                updateState(state.value.copy(isInformationFetcherLoading = false, isRefreshing = false))
                BaseViewModel.showError(error, isRefreshing, { title, description, button ->
                    sendEvent(ErrorState(title, description, button, ::retryFetchingData, ::retryFetchingData))
                }, ErrorMessageHandler(this, isRefreshing, 0))
            }
        )
    }
}
