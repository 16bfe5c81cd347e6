/*
 * Sends one invite for a user and updates the shown list around the request. The matching row is
 * marked invited before the call, so the UI changes at once. A failure reverts every row's flags
 * and routes the error through showError. A success posts a confirmation dialog event and drops
 * the invited user from the list.
 */
package app.invites
import org.lannera.viwin.R

import app.blocklist.BlockListViewEntity
import app.blocklist.InviteUser
import app.dialog.UserUnblockedSuccessfullyDialog
import app.response.ResponseCallbackMetaData
import app.retry.RetryCounter
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

class SendInvitesAction(
    private val viewModel: InviteViewModel,
    private val request: InviteUser,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        InviteViewModel.updateInvitedState(viewModel, request.username, true)
        // The invite goes through the repository's blockUser call, keyed only by username.
        val result = viewModel.inviteRepository.value.blockUser(request.username)

        result
            .onFailure {
                // Passing false clears isInvited on every row and sets isBlocked back to true on
                // all of them.
                InviteViewModel.updateInvitedState(viewModel, request.username, false)
                viewModel.showError(it, false, RetryCounter(1), ResponseCallbackMetaData(25))
            }
            .onSuccess {
                // The message is the invite_success string with the username substituted,
                // formatted in the device locale.
                viewModel.sendEvent(
                    UserUnblockedSuccessfullyDialog(
                        String.format(
                            Locale.getDefault(),
                            context.getString(R.string.invite_success),
                            request.username
                        )
                    )
                )
                val currentState = viewModel.store.value
                // The dialog event is already sent, so with no list only the list update is
                // skipped.
                val blocklist = currentState.blockList ?: return@onSuccess
                val filteredUsers = blocklist.blockedUserInformationSolmeNia.filterNot { it.username == request.username }
                // The remaining rows are updated in place
                filteredUsers.forEach { user -> user.isBlocked = true }
                viewModel.emit(currentState.copy(blockList = BlockListViewEntity(filteredUsers)))
            }
    }
}
