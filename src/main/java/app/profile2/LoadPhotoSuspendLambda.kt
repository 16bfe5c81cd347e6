/*
 * Clears the view model's loading flag, then passes each emitted event to showInfo; collectLatest
 * cancels a still-running handler when a newer event arrives.
 */
package app.profile2

import android.content.Context
import app.map.SnackbarMessage
import app.navigation5.Dialog
import kotlinx.coroutines.flow.collectLatest

internal suspend fun loadPhoto(viewModel: SessionViewModel, appContext: Context, askForInput: (Dialog) -> Unit, showInformationDialog: (() -> Unit) -> Unit, showBottomDialog: (() -> Unit) -> Unit, showToast: (SnackbarMessage) -> Unit) {
    viewModel.updateLoading(false)
    viewModel.events.collectLatest { event ->
        showInfo(event, appContext, askForInput, showInformationDialog, showBottomDialog, showToast)
    }
}
