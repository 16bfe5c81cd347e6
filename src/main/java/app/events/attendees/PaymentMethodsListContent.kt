/*
 * Renders single rows of two lazy lists: an attendee row that fades with its visibility flag, and
 * a payment-method row whose selected and processing flags come from the wallet state. Each row
 * wraps its click lambdas in remembered callback objects keyed on those lambdas, and on the item
 * where it is captured, so the rows keep stable callbacks across recompositions.
 */
package app.events.attendees

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import callbacks.ForwardingCallback
import components.AttendeeRow
import eventitems.Event
import payments.PaymentMethodModel
import walletstate.PaymentMethodCallback
import walletstate.WalletState
import walletviews.PaymentMethod
import i0.a

@Composable
internal fun LazyItemScope.AttendeeListItem(
    index: Int,
    attendees: ArrayList<Event>,
    isEditable: Boolean,
    onAttendeeClick: (Event) -> Unit,
    onAccept: (Event) -> Unit,
    onDecline: (Event) -> Unit
) {
    // index must lie within attendees, otherwise this throws IndexOutOfBoundsException.
    val attendee = attendees[index]
    with(i0.u_2.a) {
        // Both fades last 300 ms; when isVisible turns false, the row fades out before it leaves
        // the composition.
        AnimatedVisibility(
            visible = attendee.isVisible,
            enter = fadeIn(tween(300)),
            exit = fadeOut(tween(300))
        ) {
            val onClick = remember(onAttendeeClick, attendee) {
                AttendeeCallback(2, onAttendeeClick, attendee)
            }
            // The accept and decline wrappers capture only the lambda, not the attendee, so they
            // are rebuilt only when that lambda changes.
            val onAcceptClick = remember(onAccept) { ForwardingCallback(4, onAccept) }
            val onDeclineClick = remember(onDecline) { ForwardingCallback(5, onDecline) }
            AttendeeRow(
                Modifier.fillMaxWidth(),
                attendee,
                isEditable,
                onClick,
                onAcceptClick,
                onDeclineClick
            )
        }
    }
}

@Composable
internal fun LazyItemScope.PaymentMethodsListContent(
    index: Int,
    paymentMethods: List<PaymentMethodModel>,
    isEditable: Boolean,
    state: WalletState,
    onMethodClick: (PaymentMethodModel) -> Unit,
    onMethodDeleteClick: (PaymentMethodModel) -> Unit
) {
    val method = paymentMethods[index]
    val modifier = Modifier
        .animateItem(fadeInSpec = null, fadeOutSpec = null)
        .testTag("wallet_screen_payment_methods_list")
    // With no selection the left side is null, so no row counts as selected.
    val isSelected = state.selectedMethod?.id == method.id
    val isProcessing = state.processingMethodId == method.id
    val onClick = remember(onMethodClick, method) {
        PaymentMethodCallback(onMethodClick, method, 0)
    }
    val onDeleteClick = remember(onMethodDeleteClick, method) {
        PaymentMethodCallback(onMethodDeleteClick, method, 1)
    }
    PaymentMethod(
        modifier = modifier,
        method = method,
        isEditable = isEditable,
        isSelected = isSelected,
        isProcessing = isProcessing,
        onItemClick = onClick,
        onItemDeleteClick = onDeleteClick
    )
}
