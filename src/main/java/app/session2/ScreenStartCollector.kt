/*
 * Starts loading the onboarding social IDs into the view model's state, then listens to the view
 * model's events and turns each into UI callbacks. Error events open a dialog with text resolved
 * from string resources, or with the server message, and hand the confirm function to onClose.
 * When the event asks for it, onDone is also passed, wrapped, to onFail. A success event reports a
 * done avatar state and then calls onDone.
 */
package app.session2
import org.lannera.viwin.R

import android.content.Context
import app.editor.CallbackWrapper
import kotlinx.coroutines.flow.collectLatest
import app.navigation5.Dialog
import session.ActionWrapper
import app.ui.state5.ErrorDialog
import app.ui.state5.ServerErrorDialog
import state5.SuccessDialogState
import app.avatar.AvatarState
import kotlin.coroutines.EmptyCoroutineContext

class ScreenStartCollector(
    private val viewModel: SessionViewModel,
    private val onOpen: Function1<Dialog, Unit>,
    private val context: Context,
    private val onClose: Function1<CallbackWrapper, Unit>,
    private val onFail: Function1<ActionWrapper, Unit>,
    private val onDone: Function0<Unit>,
    private val onSuccess: Function1<AvatarState, Unit>
) {
    public suspend fun invoke() {
        // The fetch is started before event collection is set up. Its failures go through
        // showError with ErrorAction and RetryAction of kind 0, while SubmitJob uses kind 1.
        viewModel.launchInContext(EmptyCoroutineContext) {
            // The loading flag is set before the request and cleared together with the fetched IDs
            // on success, or on its own on failure.
            viewModel.emit(viewModel.store.value.copy(isInformationFetcherLoading = true))
            // On success all four ID texts are replaced by the fetched values, overwriting
            // anything already typed.
            viewModel.repository.value.fetchOnboarding()
                .fold(
                    onSuccess = { info ->
                        viewModel.emit(
                            viewModel.store.value.copy(
                                instagramIdEditTextText = info.instagram,
                                facebookIdEditTextText = info.facebook,
                                youtubeIdEditTextText = info.youtube,
                                twitterIdEditTextText = info.twitter,
                                isInformationFetcherLoading = false
                            )
                        )
                    },
                    onFailure = { e ->
                        viewModel.emit(viewModel.store.value.copy(isInformationFetcherLoading = false))
                        viewModel.showError(e, false, ErrorAction(viewModel, 0), RetryAction(viewModel, 0))
                    }
                )
        }

        // collectLatest cancels the handling of an earlier event when a new one arrives. Event
        // types not matched below are ignored.
        viewModel.events.collectLatest { event ->
            when (event) {
                is ErrorDialog -> {
                    // Title, description and button label are string resource IDs on the event,
                    // resolved here through the context.
                    onOpen(
                        Dialog(
                            context.getString(event.title),
                            context.getString(event.description),
                            context.getString(event.tryAgainButtonText),
                            null
                        )
                    )
                    // The confirm function is registered whether or not the back stack is popped.
                    onClose(CallbackWrapper(event.confirmFunction, 8))
                    if (event.shouldPopBackStackOnDismiss) {
                        onFail(ActionWrapper(onDone, 28))
                    }
                }
                is ServerErrorDialog -> {
                    // The server message is shown as the title unchanged, with no description.
                    onOpen(
                        Dialog(
                            event.serverMessage,
                            null,
                            context.getString(event.tryAgainButtonText),
                            null
                        )
                    )
                    onClose(CallbackWrapper(event.confirmFunction, 7))
                    if (event.shouldPopBackStackOnDismiss) {
                        onFail(ActionWrapper(onDone, 27))
                    }
                }
                is SuccessDialogState -> {
                    // The done state is reported before onDone runs.
                    onSuccess(AvatarState(R.drawable.vc_done, R.string.profile_done))
                    onDone()
                }
            }
        }
    }
}
