package app.links

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.profile.ProfileAchievementViewEntity

/**
 * Opens a link of the profile in the browser: a social network's link (index 1 to 4) or a
 * certificate's link (5, handed the certificate). A link without a scheme is opened as https.
 */
class ContextAction(private val context: Context, private val index: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        val link = (value as? ProfileAchievementViewEntity)?.link ?: value.toString()
        val uri = Uri.parse(if (link.contains("://")) link else "https://$link")
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
