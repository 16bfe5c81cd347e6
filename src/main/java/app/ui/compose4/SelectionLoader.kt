package app.ui.compose4

import android.content.Context
import app.ui.card.ConfirmAction
import app.events.actions.CallbackAction as DismissAction
import app.navigation5.Dialog as DialogState
import app.avatar.AvatarState as SnackbarMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Selects the given item, loads its details and then handles the screen's events. */
internal fun SelectionLoader(
    viewModel: ScreenViewModel,
    selectedId: String,
    onShowDialog: (DialogState) -> Unit,
    context: Context,
    onConfirmAction: (ConfirmAction) -> Unit,
    onDismissAction: (DismissAction) -> Unit,
    onBack: () -> Unit,
    onShowSnackbar: (SnackbarMessage) -> Unit
): suspend CoroutineScope.() -> Unit = {
    viewModel.setState(viewModel.state.value.copy(selectedProfessionalId = selectedId))
    viewModel.refresh()
    viewModel.events.collectLatest(
        EventEffectHandler(context, onBack, onShowDialog, onConfirmAction, onDismissAction, onShowSnackbar)
    )
}
