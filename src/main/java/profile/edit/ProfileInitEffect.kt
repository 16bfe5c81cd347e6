/*
 * Starts the profile screen by launching the username fetch in its own coroutine and then passing
 * each view-model event to ShowResultEffect. The callbacks are wired under different names:
 * onResult receives dialogs, onFailure receives the UiEvents and onDone is passed as the success
 * callback.
 */
package profile.edit

import android.content.Context
import app.navigation5.Dialog
import app.profile2.UiEvent
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.collectLatest

class ProfileInitEffect(
    private val viewModel: ProfileViewModel,
    private val onResult: (Dialog) -> Unit,
    private val context: Context,
    private val onFailure: (UiEvent) -> Unit,
    private val onDone: (UiEvent) -> Unit,
    private val onRetry: () -> Unit
) {

    suspend operator fun invoke() {
        viewModel.launchInContext(
            context = EmptyCoroutineContext
        ) {
            FetchUsernameEffect(viewModel).invoke()
        }

        val showResultEffect = ShowResultEffect(
            context = context,
            onError = onResult,
            onSuccess = onDone,
            onRetry = onRetry,
            onNavigate = onFailure
        )

        // collectLatest cancels a handler that is still running when a newer event arrives, and
        // this call returns only if the event flow completes.
        viewModel.events.collectLatest { result ->
            showResultEffect(result = result)
        }
    }
}
