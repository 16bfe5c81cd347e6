/*
 * Writes the incoming room id into the profile view model's store and starts an account sync. It
 * then routes every UI effect the view model emits to a HandleUiStateCoroutine built from the
 * supplied callbacks, which turns each effect into a dialog, handlers or navigation.
 */
package app.login.actions

import app.avatar.AvatarState
import android.content.Context
import app.navigation5.Dialog
import kotlinx.coroutines.flow.collectLatest

class ConfirmCapacityCoroutine(
    private val viewModel: ProfileViewModel,
    private val roomId: String,
    private val handler: (Dialog) -> Unit,
    private val context: Context,
    private val errorHandler: (()->Unit) -> Unit,
    private val successHandler: (()->Unit)->Unit,
    private val showMessage: ()->Unit,
    private val navigate: (AvatarState)-> Unit
) {
    suspend operator fun invoke() {

        viewModel.updateState(
            viewModel.store.value.copy(
                incomingRoomId = roomId
            )
        )

        viewModel.syncAccount(false)

        val handleUiState = HandleUiStateCoroutine(
            context = context,
            navigate = navigate,
            showMessage = showMessage,
            handler = handler,
            errorHandler = errorHandler,
            successHandler = successHandler,
        )
        // collectLatest suspends here until the events flow completes or the caller is cancelled,
        // so invoke does not return before then.
        viewModel.events.collectLatest { handleUiState(it) }
    }
}
