/*
 * Holds the invite screen state, starting with no list and both flags false, and keeps the per-row
 * invite flags in step with a pending invite. Loading is delegated to ToggleSelectionAction,
 * launched with an empty coroutine context.
 */
package app.invites

import app.blocklist.BlockListViewEntity
import app.dialog.InviteState
import app.gallery.GalleryService
import app.errors.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.java.KoinJavaComponent
import kotlin.coroutines.EmptyCoroutineContext

class InviteViewModel : BaseViewModel<InviteState, Any>(
    MutableStateFlow(InviteState(blockList = null, isLoading = false, isRefreshing = false))
) {
    /**
     * Resolved from Koin on first access to value, not at construction.
     */
    val inviteRepository: Lazy<GalleryService> = KoinJavaComponent.inject(GalleryService::class.java)

    fun setLoading(selected: Boolean) {
        launchInContext(
            EmptyCoroutineContext,
            ToggleSelectionAction(selected, this)
        )
    }

    /**
     * Passes false, so ToggleSelectionAction treats it as a first load unless a list is already
     * shown.
     */
    fun retryFetchingData() = setLoading(false)

    companion object {
        fun updateInvitedState(
            viewModel: InviteViewModel,
            username: String,
            selected: Boolean
        ) {
            val currentState = viewModel.store.value
            // With no list loaded yet, nothing is emitted.
            val blocklist = currentState.blockList ?: return
            // Only the row with the given username is marked; all rows get the same isBlocked flag
            val entities = blocklist.blockedUserInformationSolmeNia.map { user ->
                val isInvite = user.username == username && selected
                // For rows A and B with username B and selected true: A gets isBlocked false,
                // isInvited false; B gets isBlocked false, isInvited true. With selected false,
                // every row gets isBlocked true, isInvited false.
                user.copy(
                    isBlocked = !selected,
                    isInvited = isInvite
                )
            }
            // A new BlockListViewEntity is emitted so state observers receive a changed value.
            viewModel.emit(currentState.copy(blockList = BlockListViewEntity(entities)))
        }
    }
}
