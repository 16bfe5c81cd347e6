package app.notifications.model

import skill.remote.NotificationInformationViewEntity

/**
 * The notification center: the loaded pages by page number, in the order they were loaded.
 */
data class NotificationsState(
    val isRefreshing: Boolean,
    val isLoading: Boolean,
    val notifications: Map<Int, NotificationInformationViewEntity>,
)
