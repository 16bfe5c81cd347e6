/*
 * Turns one UiEffect into UI calls. Error effects become a Dialog passed to handler, plus
 * callbacks handed to errorHandler and successHandler. Snackbar effects become navigation with an
 * AvatarState. It does not suspend, and ConfirmCapacityCoroutine calls it once for each collected
 * effect.
 */
package app.login.actions

import android.content.Context
import app.chat.state.ServerErrorState
import app.chat.state.ErrorState
import app.chat.state.SnackBarState
import app.chat.state.UiEffect
import app.navigation5.Dialog
import app.avatar.AvatarState

class HandleUiStateCoroutine(
    private val context: Context,
    private val showMessage: ()->Unit,
    private val handler: (Dialog) -> Unit,
    private val errorHandler: (()->Unit) -> Unit,
    private val successHandler: (()->Unit)->Unit,
    private val navigate: (AvatarState)-> Unit,
) {
    operator fun invoke(result: UiEffect) {
        when(result){
            is ErrorState -> {
                handler(Dialog(
                    title = context.getString(result.title),
                    description = context.getString(result.description),
                    submit = context.getString(result.tryAgainButtonText)
                ))
                // The lambda is only handed over; result.confirmFunction runs when and if
                // errorHandler invokes it.
                errorHandler{
                    result.confirmFunction()
                }
                successHandler{ showMessage() }

            }
            is ServerErrorState -> {
                handler(Dialog(
                    title = result.serverMessage,
                    submit = context.getString(result.tryAgainButtonText)
                ))
                errorHandler{
                    result.confirmFunction()
                }
                successHandler{ showMessage() }
            }
            is SnackBarState -> {
                navigate(
                    AvatarState(text = result.text, url = result.message),
                )
            }
        }
    }
}
