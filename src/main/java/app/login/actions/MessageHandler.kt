/*
 * Turns a message and an Int code into a UiEffect and sends it through viewModel.sendEvent. When
 * isError is true it always sends a SnackBarState that carries only the message. Otherwise it
 * sends a ServerErrorState that uses the code as its button text. HandleUiStateCoroutine passes
 * that code to context.getString, so it must be a string resource id.
 */
package app.login.actions

import app.chat.state.ServerErrorState
import app.chat.state.SnackBarState

class MessageHandler(
    private val viewModel: ProfileViewModel,
    private val isError: Boolean, private val arity: Int
) : (String, Int) -> Unit {
    override fun invoke(message: String, code: Int){
        when(arity){
            // With arity 0, both confirm and dismiss retry fetching data; any other arity confirms
            // by resyncing the account and sets no dismiss action.
            0 -> {
                viewModel.sendEvent(
                    if (isError) {
                        SnackBarState(message = message)
                    } else {
                        ServerErrorState(
                            serverMessage = message,
                            tryAgainButtonText = code,
                            confirmFunction = viewModel::retryFetchingData,
                            dismissFunction =  viewModel::retryFetchingData
                        )
                    }
                )
            }
            else -> {
                viewModel.sendEvent(
                    if (isError) {
                        SnackBarState(message = message)
                    } else {
                        ServerErrorState(
                            serverMessage = message,
                            tryAgainButtonText = code,
                            confirmFunction = { viewModel.syncAccount(false) },
                            dismissFunction = null
                        )
                    }
                )
            }
        }
    }
}
