/*
 * Marks the screen as refreshing or loading, then fetches settings through one of two view model
 * calls chosen by incomingUsername.
 */
package app.ui.settings

import app.state.AllProfessionalExperiencesScreenState

internal suspend fun RefreshNotificationSettings(
    viewModel: NotificationSettingsViewModel,
    isRefreshing: Boolean
) {
    with(viewModel.state.value) {
        val isLoading: Boolean
        when {
            // E.g. a first load with no data and no refresh sets the fetcher-loading flag and
            // fetches with false; otherwise only isRefreshing is set and true is passed.
            isRefreshing || this.data != null -> {
                isLoading = true
                viewModel.updateState(copy(isRefreshing = true))
            }

            else -> {
                isLoading = false
                viewModel.updateState(copy(isInformationFetcherLoading = true))
            }
        }

        when (viewModel.state.value.incomingUsername) {
            null -> viewModel.fetchSettings(isLoading)
            else -> viewModel.fetchSettingsAlt(isLoading)
        }
    }
}
