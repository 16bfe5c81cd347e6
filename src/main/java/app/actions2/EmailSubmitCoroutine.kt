/*
 * Puts the given email into the first sign-in field, then collects the view model's events and
 * hands each one to a LoginEventCollector. The collector routes each event to one of the four
 * callbacks.
 */
package app.actions2

import android.content.Context
import app.avatar.AvatarState
import app.navigation3.CompleteProfileInformation
import app.navigation5.Dialog
import kotlinx.coroutines.flow.collectLatest

class EmailSubmitCoroutine(
    private val viewModel: SignInViewModel,
    private val email: String,
    private val onRetry: Function0<Unit>,
    private val onMessage: Function1<Dialog, Unit>,
    private val context: Context,
    private val onAuthFailure: Function1<CompleteProfileInformation, Unit>,
    private val onFailure: Function1<AvatarState, Unit>
) {
    suspend fun invoke() {
        viewModel.launchOnMain(
            coroutine = UpdateFirstFieldCoroutine(
                viewModel = viewModel,
                newValue = email
            )
        )
        // collectLatest cancels a still-running handler when a newer event arrives. It keeps
        // invoke suspended until the events flow completes.
        viewModel.events.collectLatest(
            LoginEventCollector(
                context = context,
                onRetry = onRetry,
                onMessage = onMessage,
                onAuthFailure = onAuthFailure,
                onFailure = onFailure
            )
        )
    }
}
