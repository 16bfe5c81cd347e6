package app.state3

import android.content.Context
import app.navigation5.Dialog
import app.snackbar.SnackBarMessage
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Starts a settings refresh, then routes every UI event to the callbacks given here.
 */
class SettingsLoadCoroutine(
    private val viewModel: StateViewModel,
    private val onLoad: (Dialog?) -> Unit,
    private val context: Context,
    private val onUpdate: ((() -> Unit)?) -> Unit,
    private val onRefresh: (() -> Unit) -> Unit,
    private val onDismiss: () -> Unit,
    private val onEvent: (SnackBarMessage?) -> Unit
){
    suspend operator fun invoke(){
        // Launched separately because collect below suspends while the events flow keeps emitting,
        // so it would delay anything placed after it.
        viewModel.launchInContext(EmptyCoroutineContext) { RefreshAction(viewModel)() }

        viewModel.events.collect(
            SettingsResultCollector(
                context = context,
                onClose = onDismiss,
                onMessage = onLoad,
                onAction = onUpdate,
                onEffect = onRefresh,
                onResult = onEvent
            )
        )
    }

}
