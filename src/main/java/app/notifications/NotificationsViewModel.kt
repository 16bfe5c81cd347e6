/*
 * View model holding notification pages in a state flow that starts empty and idle. Its loading
 * work lives in extension functions that read and emit this state.
 */
package app.notifications

import kotlinx.coroutines.flow.MutableStateFlow
import app.errors.BaseViewModel
import skill.remote.Provider
import app.notifications.model.NotificationsState
import kotlin.coroutines.EmptyCoroutineContext

/**
 * LinkedHashMap keeps the page keys in insertion order, which the next-page lookup relies on.
 */
class NotificationsViewModel(val notificationRepository: Provider) :
    BaseViewModel<NotificationsState, Any>(MutableStateFlow(NotificationsState(isRefreshing = false, isLoading = false, notifications = LinkedHashMap()))) {

    /**
     * Callers do not wait here, because the reload runs in a launched coroutine.
     */
    fun reloadNotifications() {
        launch(EmptyCoroutineContext) {
            MarkAllReadContinuation()
        }
    }
}
