/*
 * Holds five nullable notification setting strings; the data class compares them by value.
 */
package app.profile

data class ProfileNotificationInformationViewEntity(
    val chats: String?,
    val email: String?,
    val events: String?,
    val profileActivity: String?,
    val push: String?
)
