package skill.remote

/**
 * One page of the notification list as the notification center shows it.
 */
data class NotificationInformationViewEntity(
    val items: List<NotificationItemViewEntity>,
)

/**
 * One notification; page and slug are the deep link's, null when it has none.
 */
data class NotificationItemViewEntity(
    val title: String,
    val body: String,
    val type: String,
    val seen: Boolean,
    val page: String?,
    val slug: String?,
)
