/*
 * Starts the detail screen for one event id. It stores the id in the state, triggers the first
 * load, then collects screen events and errors until its coroutine is cancelled. Each item goes to
 * an EventHandler built from the screen's callbacks. Errors are turned into ServerError events, so
 * both streams share one handler.
 */
package app.events.details

import android.content.Context
import androidx.compose.runtime.State
import app.events.screens.EventDetailScreenState
import app.events.screens.ScreenEvent
import app.events.screens.ServerError
import app.navigation5.DialogInfo
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import yb.M0_2

suspend fun observeEventDetailsEvents(
    vm: EventDetailScreenViewModel, 
    it: String, 
    onEditClicked: (DialogInfo) -> Unit,
    context: Context,
    onDismissClicked: (() -> Unit) -> Unit,
    onSelectedMemberRemovedId: (() -> Unit) -> Unit,
    onGalleryClicked: () -> Unit,
    openImagePicker: (String) -> Unit,
    onConfirmCancellationClicked: (String) -> Unit,
    onConfirmCancellationDismissClicked: () -> Unit,
    paymentSheetCallback: (String, String, String, String) -> Unit,
    paymentSheet: State<EventDetailScreenState>,
    paymentSheetState: M0_2,
    openCheckInScreen: (String) -> Unit = {},
) {
    // The id must be in the state before the load, because the load reads eventInformationId and
    // throws if it is null.
    var newState = vm.uiState.value
    newState = newState.copy(
        eventInformationId = it
    )
    val data = newState
    vm.emit(data)
    // false lets a first load with nothing loaded show isLoading rather than isRefreshing.
    vm.loadEventDetails(
        false
    )
    // Handle one-off screen events for as long as the screen is active. Failures come on the errors
    // flow and show as a ServerError dialog, with the server's message or the error's title.
    merge(vm.events.filterIsInstance<ScreenEvent>(), vm.errors.map { error ->
        ServerError(error.serverMessage ?: context.getString(error.title), error.tryAgainButtonText, error.onTryAgain, error.onConfirm)
    }).collectLatest { event ->
        EventHandler(
            onEditClicked,
            context,
            onDismissClicked,
            onSelectedMemberRemovedId,
            onGalleryClicked,
            openImagePicker,
            onConfirmCancellationClicked,
            onConfirmCancellationDismissClicked,
            paymentSheetCallback,
            paymentSheet,
            paymentSheetState,
            openCheckInScreen
        )(event)
    }
}
