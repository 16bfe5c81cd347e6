package app.map.markers

import android.content.Context
import app.base.ErrorState
import app.base.NavigateResult
import app.base.ServerErrorState
import app.editor.CallbackWrapper
import app.navigation5.Dialog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import org.koin.java.KoinJavaComponent

/**
 * The location screen's events, one flow per screen action (the same events observeMapEvents
 * handles in one place).
 */

/** Leaving the screen: once the location is saved, or when a dialog's dismiss asks for it. */
val MapViewModel.backEvent: Flow<Any>
    get() = merge(events.filterIsInstance<NavigateResult>(), backPresses)

/** Each error's dialog, its texts resolved from resources (a server error shows its own message). */
val MapViewModel.openDialogScreenEvent: Flow<Dialog>
    get() = events.mapNotNull { event ->
        val context = KoinJavaComponent.get<Context>(Context::class.java)
        when (event) {
            is ErrorState -> Dialog(
                context.getString(event.title),
                context.getString(event.description),
                context.getString(event.tryAgainButtonText),
            )
            is ServerErrorState -> Dialog(event.serverMessage, confirmText = context.getString(event.tryAgainButtonText))
            else -> null
        }
    }

/** The confirm action of each error dialog: the error's confirmFunction. */
val MapViewModel.dialogConfirmButtonEvent: Flow<() -> Unit>
    get() = events.mapNotNull { event ->
        when (event) {
            is ErrorState -> CallbackWrapper(event.confirmFunction)
            is ServerErrorState -> CallbackWrapper(event.confirmFunction)
            else -> null
        }
    }

/** The dismiss action of each error dialog: it leaves the screen. */
val MapViewModel.dialogDismissButtonEvent: Flow<() -> Unit>
    get() = events.mapNotNull { event ->
        if (event is ErrorState || event is ServerErrorState) ({ performBackPress() }) else null
    }
