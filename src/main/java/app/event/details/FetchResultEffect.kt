/*
 * Turns a ScreenState event into a dialog. For ErrorState, title, description and button text all
 * come from string resources. For ServerErrorState, the server's message becomes the title with no
 * description. In both cases the Dialog is handed to func2 and the wrapped confirm action to
 * func3.
 */
package app.event.details

import android.content.Context
import app.events.actions.ValueAction as DispatchingCallback
import app.core.AppException
import app.navigation5.Dialog
import app.editor.CallbackWrapper
import app.screenstate.ErrorState
import app.screenstate.ScreenState
import app.screenstate.ServerErrorState

internal suspend fun FetchResultEffect(
    e: ScreenState,
    context: Context,
    func: () -> Unit,
    func2: (Dialog) -> Unit,
    func3: (Any) -> Unit,
    func4: (Any) -> Unit,
    func5: (Any) -> Unit
){
    when (e) {
        is ErrorState -> {
            val title = context.getString(e.title)
            val description = context.getString(e.description)
            val buttonText = context.getString(e.tryAgainButtonText)
           func2(Dialog(title, description, buttonText, null))
            func3(CallbackWrapper(e.confirmFunction, 1))
        }

        is ServerErrorState -> {
            val buttonText = context.getString(e.tryAgainButtonText)
            func2(Dialog(e.serverMessage, null, buttonText, null))
            func3(DispatchingCallback(5, e.confirmFunction))
        }

        else -> {
            // Any other event type throws AppException, which propagates out of the caller's event
            // collector.
            throw AppException()
        }
    }
}
