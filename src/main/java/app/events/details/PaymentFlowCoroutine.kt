package app.events.details

import D0.f0_2
import android.content.Context
import kotlinx.coroutines.flow.collectLatest
import yb.M0_2

/**
 * Suspends until vm.events completes or the calling coroutine is cancelled; collectLatest cancels
 * an unfinished handleScreenEvent as soon as the next event arrives.
 */
private suspend fun PaymentFlowCoroutine(
    vm: EventDetailScreenViewModel, 
    it: String, 
    onEditClicked: (String) -> Unit,
    context: Context,
    onDismissClicked: (String) -> Unit,
    onSelectedMemberRemovedId: (String) -> Unit,
    onGalleryClicked: () -> Unit,
    openImagePicker: (String) -> Unit,
    onConfirmCancellationClicked: (String) -> Unit,
    onConfirmCancellationDismissClicked: () -> Unit,
    paymentSheetCallback: Function3<*, *, *, *>,
    paymentSheet: f0_2,
    paymentSheetState: M0_2
) {
    // The id is stored and emitted before submitAsync because the details load reads
    // eventInformationId from uiState and throws IllegalArgumentException when it is null.
    var newState = vm.uiState.value
    newState = newState.copy(
        eventInformationId = it
    )
    val data = newState
    vm.emit(data)
    vm.submitAsync(
        forceRefresh = false
    )
    // Handle one-off screen events for as long as the screen is active
    vm.events.collectLatest { event ->
        handleScreenEvent(
            event,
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
            paymentSheetState
        )
    }
}
