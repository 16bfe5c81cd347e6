/*
 * Turns one event value into a reaction chosen by its type. Error and server-error results show a
 * dialog and then pass the result's confirm function, wrapped, to onEvent; a success shows an
 * avatar alert and then calls onFallback.
 */
package app.search.ui

import android.content.Context
import app.avatar.AvatarState
import app.core.AppException
import app.editor.CallbackWrapper
import app.navigation5.Dialog
import app.state2.ErrorState
import app.state2.ServerError
import app.state.SuccessState
import app.state2.UiStateBase

class SearchResultEffect(
    private val context: Context,
    private val onFallback: () -> Unit,
    private val onMessage: (Dialog) -> Unit,
    private val onEvent: (() -> Unit) -> Unit,
    private val onError: (Any?) -> Unit,
    private val onAlert: (AvatarState) -> Unit,
) {
    suspend fun invoke(result: Any) {
        if (result is ErrorState) {
            // Title, description and button text arrive as resource ids and are resolved through
            // the context.
            val title = context.getString(result.title)
            val description = context.getString(result.description)
            val buttonText = context.getString(result.tryAgainButtonText)
            onMessage(Dialog(title, description, buttonText, null))
            onEvent(CallbackWrapper(result.confirmFunction, 7))
        } else if (result is ServerError) {
            // The server message is shown as given, with no description line.
            onMessage(
                Dialog(
                    result.serverMessage, null, context.getString(result.tryAgainButtonText), null
                )
            )
            onEvent(
                CallbackWrapper(
                    result.confirmFunction, 8
                )
            )
        } else if (result is SuccessState) {
            onAlert(AvatarState(2131230923, 2131951908))
            onFallback()
        } else {
            // Any other value ends the handler with an exception, so callers must send only these
            // three types.
            throw AppException(0)
        }
    }
}
