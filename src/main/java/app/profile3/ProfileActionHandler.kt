/*
 * Dispatches one profile-screen action chosen by an integer mode: sharing the profile link, asking
 * to block or unfollow, confirming a block, or launching one of the dialog, message or error
 * coroutines. The block and unfollow approvals read the username and personal information from the
 * view model's current state and send events whose confirm callbacks lead back here or into the
 * view model. A block approval's confirm is a new handler in mode 4; when the viewed user is
 * followed, that handler runs FollowUserCoroutine with a mode 5 handler as its follow-up.
 */
package app.profile3

import android.content.Context
import android.content.Intent
import app.ui2.ShowBlockApproval
import app.ui2.ShowUnfollowApproval
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import org.lannera.viwin.R

// The mode selects which profile action this handler runs
class ProfileActionHandler(
    val viewModel: ProfileViewModel,
    val path: Context,
    val mode: Int,
) : () -> Unit {

    /**
     * The two-argument form always builds the share handler, mode 0.
     */
    constructor(path: Context, viewModel: ProfileViewModel) : this(viewModel, path, 0)

    override fun invoke() {
        when (mode) {
            0 -> callback()
            1 -> invokeAdapter()
            2 -> viewModel.launchInContext(EmptyCoroutineContext) { showDialogCoroutine(viewModel, path) }
            3 -> detoxify()
            // Does nothing when no profile data is loaded; otherwise it marks the screen busy
            // before either branch starts.
            4 -> {
                val store = viewModel.store
                store.value.profileDataModel?.let { model ->
                    viewModel.setState(
                        store.value.copy(shouldClearData = false, isDoingServerAction = true)
                    )
                    if (model.isFollow) {
                        // Passing a follow-up stops FollowUserCoroutine from setting the busy
                        // state again and from reloading the profile on success.
                        val onSuccess = ProfileActionHandler(viewModel, path, 5)
                        viewModel.launchInContext(EmptyCoroutineContext) {
                            FollowUserCoroutine(viewModel, onSuccess)()
                        }
                    } else {
                        viewModel.launchInContext(EmptyCoroutineContext) { showMessageCoroutine(viewModel, path) }
                    }
                }
            }
            5 -> viewModel.launchInContext(EmptyCoroutineContext) { showMessageCoroutine(viewModel, path) }
            else -> viewModel.launchInContext(EmptyCoroutineContext) { showErrorCoroutine(viewModel, path) }
        }
    }

    private fun callback() {
        // Shares the profile link through the system chooser, with the current username as the
        // query value.
        Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(
                Intent.EXTRA_TEXT,
                "https://api.profiles.example/api/ios/other-user-profile?username=${viewModel.store.value.profileUsername}"
            ).also {
                path.startActivity(Intent.createChooser(it, path.getString(R.string.share_with)))
            }
    }

    /**
     * Sends the unfollow approval only when both the username and the personal information exist;
     * the title is formatted with the username, and the description with the first and last name
     * joined by one space.
     */
    private fun detoxify() {
        viewModel.store.value.profileUsername?.let { username ->
            viewModel.store.value.profileDataModel?.profilePersonalInformation?.let {
                "${it.firstName} ${it.lastName}".let { name ->
                    viewModel.sendEvent(
                        ShowUnfollowApproval(
                            String.format(
                                Locale.getDefault(),
                                path.getString(R.string.are_you_sure_you_want_to_unfollow_user),
                                username
                            ),
                            String.format(
                                Locale.getDefault(),
                                path.getString(R.string.are_you_sure_you_want_to_unfollow_user_description),
                                name
                            ),
                            viewModel::unfollowUsername
                        )
                    )
                }
            }
        }
    }

    /**
     * Same checks and formatting as detoxify, but for blocking; confirming runs a new handler in
     * mode 4.
     */
    private fun invokeAdapter() {
        viewModel.store.value.profileUsername?.let { username ->
            viewModel.store.value.profileDataModel?.profilePersonalInformation?.let {
                "${it.firstName} ${it.lastName}".let { name ->
                    viewModel.sendEvent(
                        ShowBlockApproval(
                            String.format(
                                Locale.getDefault(),
                                path.getString(R.string.are_you_sure_you_want_to_block_user),
                                username
                            ),
                            String.format(
                                Locale.getDefault(),
                                path.getString(R.string.are_you_sure_you_want_to_block_user_description),
                                name
                            ),
                            ProfileActionHandler(viewModel, path, 4)
                        )
                    )
                }
            }
        }
    }
}
