/*
 * Stores the username in state, clears the loading flag, and then handles each event from
 * viewModel.events through SkillEffectHandler. submit stays suspended for as long as the
 * collection runs.
 */
package app.share.controller

import android.content.Context
import app.continuation.ShowBannerAction
import app.continuation.ShowErrorAction
import app.navigation5.Dialog
import kotlinx.coroutines.flow.collectLatest
import app.avatar.AvatarState

internal class UsernameSubmitter(
    private val viewModel: ShareController,
    private val username: String,
    private val onUsername: (Dialog) -> Unit,
    private val context: Context,
    private val onUpdate: (ShowErrorAction) -> Unit,
    private val onNavigate: (ShowBannerAction) -> Unit,
    private val onError: () -> Unit,
    private val onSuccess: (AvatarState) -> Unit,
) {
    suspend fun submit() {
        viewModel.emit(viewModel.state.value.copy(username = username))
        viewModel.setLoading(false)

        // The callbacks are passed in handler order, so onUpdate becomes the handler's
        // ShowErrorAction sink and onError becomes its onDismiss.
        val handler = SkillEffectHandler(
            context,
            onUsername,
            onUpdate,
            onNavigate,
            onError,
            onSuccess,
        )

        // collectLatest cancels a handle call that is still running when a newer event arrives.
        viewModel.events.collectLatest { event ->
            handler.handle(event)
        }
    }
}
