/*
 * Starts an event list screen. It writes the list id and the list type into the view model's
 * store, asks for a refresh, and then stays suspended while it reacts to UI states. Event states
 * and mapped errors arrive on one merged flow, and each matching state is turned into caller
 * callbacks. An error state becomes a dialog description, a wrapped confirm action and a
 * navigation action, in that order. A snackbar state becomes an AvatarState. Both store writes
 * happen before the refresh is requested, and the callbacks fire from inside the collection, so
 * they stop once it is cancelled.
 */
package app.events.ui

import android.content.Context
import app.navigation5.DialogInfo
import app.ui.state.ActionFunction
import app.avatar.AvatarState
import app.ui.state.ErrorState
import app.ui.state.ServerErrorState
import app.ui.state.ShowSnackBarState
import app.actions.ActionLambda
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import org.lannera.viwin.data.viewModelEntries.normal.events.list.EventListType

internal class LoadEventListSideEffect(
    private val viewModel: EventListViewModel,
    private val listId: String?,
    private val eventListType: EventListType,
    private val onUpdate: (DialogInfo) -> Unit,
    private val context: Context,
    private val onShowMessage: (InvokeAdapter) -> Unit,
    private val onEvent: (ActionLambda) -> Unit,
    private val onNavigate: ActionFunction,
    private val onCompleted: (AvatarState) -> Unit
) {
    /**
     * Each emit copies store.value as it stands at that moment, so the second copy keeps the new
     * incomingUsername only if the store has already taken the first emit.
     */
    suspend fun run() {
        viewModel.emit(
            viewModel.store.value.copy(
                incomingUsername = listId
            )
        )

        viewModel.emit(
            viewModel.store.value.copy(
                eventListType = eventListType
            )
        )

        // Requested after both store writes; the call's false argument is passed through as is.
        viewModel.refreshEvents(false)

        // collectLatest cancels the handling of a state still in progress when a newer one
        // arrives, and run suspends here until the flow completes.
        // A failed load comes on the view model's errors flow and shows as the same dialog.
        merge(viewModel.events, viewModel.errors.map { error ->
            error.serverMessage?.let { ServerErrorState(it, error.tryAgainButtonText, error.onTryAgain, error.onConfirm) }
                ?: ErrorState(error.title, error.description, error.tryAgainButtonText, error.onTryAgain, error.onConfirm)
        }).collectLatest { state ->
            when (state) {
                is ErrorState -> {
                    // ErrorState holds string resource ids, so title, description and button text
                    // are all resolved through context here, just before the dialog is built.
                    val title = context.getString(state.title)
                    val description = context.getString(state.description)
                    val tryAgainButtonText = context.getString(state.tryAgainButtonText)

                    // Every ErrorState triggers three callbacks in a fixed order: the dialog
                    // description, then the confirm function wrapped with kind 1, then onNavigate
                    // wrapped with kind 4.
                    onUpdate(
                        DialogInfo(
                            title = title,
                            description = description,
                            tryAgainButtonText = tryAgainButtonText
                        )
                    )

                    onShowMessage(
                        InvokeAdapter(
                            action = state.confirmFunction,
                            kind = 1
                        )
                    )

                    onEvent(
                        ActionLambda(
                            action = onNavigate,
                            kind = 4
                        )
                    )
                }

                is ServerErrorState -> {
                    // The server message is already text, so it is used directly as the dialog
                    // title, with no description. Only the button label is looked up as a
                    // resource.
                    val serverMessage = state.serverMessage
                    val tryAgainButtonText = context.getString(state.tryAgainButtonText)

                    onUpdate(
                        DialogInfo(
                            title = serverMessage,
                            tryAgainButtonText = tryAgainButtonText
                        )
                    )

                    // Same three-callback sequence as for ErrorState, but the confirm wrapper gets
                    // kind 0 and the navigation wrapper kind 3.
                    onShowMessage(
                        InvokeAdapter(
                            action = state.confirmFunction,
                            kind = 0
                        )
                    )

                    onEvent(
                        ActionLambda(
                            action = onNavigate,
                            kind = 3
                        )
                    )
                }

                is ShowSnackBarState -> {
                    // Only text and message are taken from the snackbar state, and the three
                    // numeric slots are filled with -1. States that match none of the three types
                    // fall through the when and trigger no callback.
                    onCompleted(
                        AvatarState(
                            -1,
                            state.text,
                            state.message,
                            -1,
                            -1
                        )
                    )
                }
            }
        }
    }
}
