/*
 * Replaces all loaded pages with a fresh page 1 of 20 notifications. If the request fails, it
 * clears the flags and shows an error that retries through reloadNotifications.
 */
package app.notifications

suspend fun NotificationsViewModel.MarkAllReadContinuation() {
    // isLoading also makes the load-more guard skip requests during the reload.
    emit(state.value.copy(isRefreshing = true, isLoading = true))
    notificationRepository.fetchSkillLevel(count = 20, page = 1).fold(onSuccess = {
        emit(state = state.value.copy(isRefreshing = false, isLoading = false, notifications = mapOf(1 to it)))
    }, onFailure = {
        emit(state.value.copy(isRefreshing = false, isLoading = false))
        showError(error = it, false, onRetry = { reloadNotifications() }, onConfirm = { reloadNotifications() })
    })
}
