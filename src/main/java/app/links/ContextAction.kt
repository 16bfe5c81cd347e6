package app.links

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.core2.openSocialProfile
import app.profile.ProfileAchievementViewEntity
import org.lannera.viwin.intent.IntentType

/**
 * Opens a link of the profile: a social network's handle (index 1 to 4: Instagram, YouTube,
 * Facebook, Twitter) in that network's app or on its web page, or a certificate's link (5, handed
 * the certificate) in the browser. A link without a scheme is opened as https.
 */
class ContextAction(private val context: Context, private val index: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        if (index in 1..4) return openSocialProfile(context, value.toString(), listOf(IntentType.INSTAGRAM, IntentType.YOUTUBE, IntentType.FACEBOOK, IntentType.TWITTER)[index - 1])
        val link = (value as? ProfileAchievementViewEntity)?.link ?: value.toString()
        val uri = Uri.parse(if (link.contains("://")) link else "https://$link")
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
