/*
 * Fetches the next page of 20 notifications and adds it to the map keyed by page number, keeping
 * earlier pages. On failure it clears both flags and shows an error whose retry and confirm both
 * call this function again.
 */
package app.notifications

import kotlin.coroutines.EmptyCoroutineContext

fun NotificationsViewModel.LoadMoreNotificationsContinuation() {
    launch(EmptyCoroutineContext) {
        // Stops overlapping requests, such as repeated triggers from scrolling while a page is
        // still loading.
        if (state.value.isLoading) return@launch
        // Nothing loaded yet (page 1 is the reload's), or the last page came short of a full
        // page: there is no next page.
        if ((state.value.notifications.values.lastOrNull()?.items?.size ?: 0) < 20) return@launch
        // The map keeps insertion order, so its last key is the highest page. With pages 1 and 2
        // loaded, page 3 is requested.
        val indexToFetch = state.value.notifications.entries.last().key + 1
        // This flag is set before the request so that the guard above rejects further calls until
        // the request resolves.
        emit(state.value.copy(isLoading = true))
        notificationRepository.fetchSkillLevel(count = 20, page = indexToFetch).fold(
            onSuccess = {
                val fetchedModules = state.value.notifications.toMutableMap().also { map ->
                    map[indexToFetch] = it
                }
                emit(state = state.value.copy(isRefreshing = false, isLoading = false, notifications = fetchedModules))
            },
            onFailure = {
                emit(state.value.copy(isRefreshing = false, isLoading = false))
                showError(error = it, false, onRetry = { LoadMoreNotificationsContinuation() }, onConfirm = { LoadMoreNotificationsContinuation() })
            }
        )
    }
}
