package profile2

import android.content.Context
import app.avatar.AvatarState
import app.error2.ErrorDialogState
import app.error2.ServerError
import app.navigation5.Dialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

class SubmitUsernameAction(
    private val onResult: (AvatarState) -> Unit,
    private val viewModel: SearchViewModel,
    private val username: String,
    private val context: Context,

    private val setIsErrorDialogVisible: () -> Unit,

    private val setSearchDialogState: (Dialog) -> Unit,

    private val setIsLoading: (() -> Unit) -> Unit,

    private val setToastText: (() -> Unit) -> Unit,
){

    suspend fun invoke(scope: CoroutineScope) {
        // The username is stored and the error flag cleared before effects are collected.
        viewModel.updateState(viewModel.uiState.value.copy(username = username))
        viewModel.setError(false)
        val effectHandler = ProfileEffectHandler(
            context = context,
            setDialogState = setSearchDialogState,
            dismissDialog = setIsErrorDialogVisible,
            setToastText = setToastText,
            setErrorDialogState = onResult,
            setIsLoading = setIsLoading,
        )
        // This never returns while the effects flow stays open. collectLatest cancels an
        // unfinished handle when a newer effect arrives. A failed load, follow or unfollow comes on
        // the errors flow and shows as the same dialog.
        merge(viewModel.events, viewModel.errors.map { error ->
            error.serverMessage?.let { ServerError(it, error.tryAgainButtonText, confirmFunction = error.onTryAgain, dismissFunction = error.onConfirm) }
                ?: ErrorDialogState(error.title, error.description, error.tryAgainButtonText, error.onTryAgain, error.onConfirm)
        }).collectLatest { effect ->
            effectHandler.handle(effect)
        }
    }
}
