/*
 * Notification title and body, plus a deep link target that may be null.
 */
package app.notification

data class NotificationDataViewEntity(
    val body: String,
    val deepLinkInformationViewEntity: DeepLinkInformationViewEntity?,
    val title: String
)
