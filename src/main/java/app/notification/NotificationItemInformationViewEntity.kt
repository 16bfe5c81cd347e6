/*
 * Wraps notification content with its seen flag and a type string.
 */
package app.notification

data class NotificationItemInformationViewEntity(
    val notificationDataViewEntity: NotificationDataViewEntity,
    val seen: Boolean,
    val type: String
)
