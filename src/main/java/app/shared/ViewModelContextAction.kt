package app.shared

import android.content.Context
import android.content.Intent
import app.profile2.SessionViewModel
import org.lannera.viwin.R

/**
 * The profile's menu action [kind] 20: shares the link of the signed-in user's profile through the
 * system's share sheet. Throws if no profile is loaded.
 */
class ViewModelContextAction(private val kind: Int, private val context: Context, private val viewModel: SessionViewModel) : () -> Unit {
    override fun invoke() {
        val username = viewModel.state.value.myProfileDataModel!!.profilePersonalInformation.username
        val intent = Intent(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_TEXT, "https://api.app.example/api/ios/other-user-profile?username=$username")
            .setType("text/plain")
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_profile_link_to)))
    }
}
