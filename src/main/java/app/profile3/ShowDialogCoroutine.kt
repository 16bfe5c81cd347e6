/*
 * Sends a ShowUnBlockApproval event with two localized messages, one formatted with the username
 * and one with the profile's full name, plus a ProfileActionHandler. Without both a stored
 * username and a loaded profile it returns and sends nothing.
 */
package app.profile3
import org.lannera.viwin.R

import android.content.Context
import app.ui2.ShowUnBlockApproval
import java.util.Locale

suspend fun showDialogCoroutine(viewModel: ProfileViewModel, context: Context) {
    val username = viewModel.store.value.profileUsername ?: return
    val profile = viewModel.store.value.profileDataModel ?: return
    viewModel.sendEvent(ShowUnBlockApproval(String.format(Locale.getDefault(), context.getString(R.string.text_are_you_sure_you_want_to_block_the_user_message), username), String.format(Locale.getDefault(), context.getString(R.string.text_you_are_about_to_unblock_the_user_message), profile.profilePersonalInformation.firstName + " " + profile.profilePersonalInformation.lastName), ProfileActionHandler(viewModel, context, 6)))
}
