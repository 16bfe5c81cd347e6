/*
 * Starts an unforced hobbies load, then collects the view model's events and hands each one to a
 * ShowMessageEffect built from the given callbacks.
 */
package app.alerts

import android.content.Context
import app.navigation5.Dialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import snackbar.HobbiesState

class RefreshAndCollect(
    private val viewModel: AlertViewModel,
    private val onSnackbar: (Dialog) -> Unit,
    private val context: Context,
    private val onAction: (() -> Unit) -> Unit,
    private val onDismiss: (() -> Unit) -> Unit,
    private val action: () -> Unit,
    private val onComplete: (HobbiesState) -> Unit
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.setLoading(false)
        // collectLatest cancels the handling of an event that is still suspended when the next one
        // arrives. Arguments are passed by position, so onDismiss becomes ShowMessageEffect's
        // onComplete and onComplete becomes its onResult.
        viewModel.events.collectLatest(
            ShowMessageEffect(
                onSnackbar,
                context,
                onAction,
                onDismiss,
                action,
                onComplete,
            )::invoke
        )
    }
}
