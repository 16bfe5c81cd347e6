/*
 * Seeds the view model with the incoming entity id, clears loading, then forwards every emitted
 * feedback event to ShowEventEffect.
 */
package app.ui.settings

import android.content.Context
import app.continuation.ShowBannerAction
import action.ActionFunction
import app.navigation5.Dialog
import app.state.AllProfessionalExperiencesScreenState
import app.avatar.AvatarState
import app.events.ui.InvokeAdapter

internal suspend fun LoadNotificationSettings(
    viewModel: NotificationSettingsViewModel,
    entityId: String?,
    onSave: (Dialog) -> Unit,
    context: Context,
    onEvent: (InvokeAdapter) -> Unit,
    onShowDialog: (ShowBannerAction) -> Unit,
    onNavigate: ActionFunction,
    onCompleted: (AvatarState) -> Unit
) {
    with(viewModel.state.value) {
        viewModel.updateState(copy(incomingUsername = entityId))
    }
    viewModel.setLoading(false)
    // collect suspends until the event flow completes or the caller is cancelled; callbacks are
    // passed by position, so onNavigate lands in ShowEventEffect's onComplete and onSave in its
    // onSnackBar.
    viewModel.events.collect { event ->
        ShowEventEffect(
            event,
            context,
            onNavigate,
            onSave,
            onEvent,
            onShowDialog,
            onCompleted
        )
    }
}
