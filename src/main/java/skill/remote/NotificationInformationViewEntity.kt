package skill.remote

import android.content.Context
import android.content.Intent
import android.net.Uri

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
) {
    /** What the notification center shows: title, message and the deep link's action, if any. */
    val content: NotificationContent
        get() = NotificationContent(title, body, page?.let { NotificationAction(it, slug) })
}

data class NotificationContent(
    val title: String,
    val message: String,
    val action: NotificationAction?,
)

/**
 * A notification's deep link: [type] is the page ("event-detail", ...), opened in this app through
 * its vvdeeplink scheme with the slug as argument.
 */
data class NotificationAction(val type: String, val slug: String?) {
    fun open(context: Context) {
        val link = if (slug == null) "vvdeeplink://$type" else "vvdeeplink://$type/?slug=${Uri.encode(slug)}"
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setPackage(context.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
