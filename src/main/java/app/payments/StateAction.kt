/*
 * Packs several unrelated UI callbacks into one zero-argument function object, where four untyped
 * slots plus an integer kind decide what invoke does. Kinds 0 and 1 build a payment confirmation
 * option from a selection or saved method, and kind 2 forwards three unwrapped values to a
 * function. Kinds 3 and 4 store a picked time on an event view model, and the remaining kinds
 * store a picked month on a period view model. Each slot is cast inside invoke according to kind,
 * so a mismatched kind fails with a ClassCastException.
 */
package app.payments

import Ed.l0_2
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableState
import app.attachments.EventCreateViewModel
import app.event.edit.EventEditViewModel
import app.payments.card.CardBrand
import app.payments.confirmation.ConfirmationOption
import app.payments.confirmation.NewPaymentOption
import app.payments.context.ConfirmationContext
import app.payments.model.CardDetails
import app.payments.model.PaymentMethod
import app.payments.model.PaymentMethodParams
import app.payments.model.PaymentMethodType
import app.payments.model.UsageOptions
import app.payments.model.UsageType
import app.payments.options.OptionDefaults
import app.payments.selection.CheckoutConfiguration
import app.payments.selection.NewCardSelection
import app.payments.selection.PaymentSelection
import app.payments.selection.SavedSelection
import app.period.entry.PeriodEntryViewModel
import app.period.record.PeriodRecordViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The same slot plays a different role per kind; receiver, for example, is a view model in kinds
 * 0, 1, 3 and 4, a function in kind 2, and a DatePickerState in kinds 5 and above.
 */
@OptIn(ExperimentalMaterial3Api::class)
class StateAction(
    private val receiver: Any?,
    private val payload: Any?,
    private val state: Any?,
    private val label: Any?,
    private val kind: Int,
) : () -> Any? {
    /**
     * Returns the built option for kinds 0 and 1, the function's result for kind 2, and Unit for
     * the rest.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val viewModel = receiver as BaseViewModel
            val selection = payload as PaymentSelection
            // Optional reference string; a null here is carried through into the option.
            val reference = label as String?
            when (selection) {
                is SavedSelection -> viewModel.createConfirmationOption(selection.paymentMethod, state as ConfirmationContext, reference)
                is NewCardSelection -> {
                    // The card branch builds the option directly from the view model's
                    // configuration instead of going through createConfirmationOption.
                    val configuration = viewModel.configuration as CheckoutConfiguration
                    val intent = configuration.intent
                    val typeCode = selection.card.typeCode()
                    val billingName = selection.billingDetails.name
                    // The card number feeds both the details and the brand, so the brand is
                    // derived from the number.
                    val cardDetails = CardDetails(null, selection.card.cardNumber(), CardBrand(selection.card.cardNumber()))
                    val params = PaymentMethodParams(
                        typeCode,
                        null,
                        false,
                        billingName,
                        PaymentMethodType.Card,
                        null,
                        null,
                        cardDetails,
                    )
                    val usageType = UsageType.OffSession
                    // The reference is dropped when the configuration omits references, even if
                    // one was given; a reference "abc" with omitsReference true yields null.
                    val usageReference = if (reference == null || configuration.omitsReference) null else reference
                    val usage = UsageOptions(2, usageType, usageReference)
                    val option = NewPaymentOption(params, usage)
                    val defaults = OptionDefaults()
                    ConfirmationOption(intent, option, defaults, configuration.displayOptions, configuration.mode)
                }
            }
        }
        1 -> {
            (receiver as BaseViewModel).createConfirmationOption(payload as PaymentMethod, state as ConfirmationContext, label as String?)
        }
        2 -> {
            // Reads value from payload, state and label and passes them, in that order, to
            // receiver treated as a three-argument function.
            val first = (payload as l0_2<*>).value
            val second = (state as l0_2<*>).value
            val third = (label as l0_2<*>).value
            (receiver as (Any?, Any?, Any?) -> Any?).invoke(first, second, third)
        }
        3 -> {
            val show = state as MutableState<Boolean>
            val eventEditViewModel = receiver as EventEditViewModel
            val timeState = payload as TimePickerState
            // The show flag doubles as the start/end switch: true writes the start time, false the
            // end time. Hour and minute go out as plain decimal strings, so 9:05 is sent as "9"
            // and "5".
            if (show.value) {
                eventEditViewModel.setStartTime(timeState.hour.toString(), timeState.minute.toString(), timeState.is24hour)
            } else {
                eventEditViewModel.setEndTime(timeState.hour.toString(), timeState.minute.toString(), timeState.is24hour)
            }
            // Both dialog flags are cleared after either write, closing the picker whichever time
            // was set.
            show.value = false
            (label as MutableState<Boolean>).value = false
            Unit
        }
        // Same flow as kind 3, but on the event-creation view model.
        4 -> {
            val show = state as MutableState<Boolean>
            val viewModel = receiver as EventCreateViewModel
            val timeState = payload as TimePickerState
            if (show.value) {
                viewModel.setStartTime(timeState.hour.toString(), timeState.minute.toString(), timeState.is24hour)
            } else {
                viewModel.setEndTime(timeState.hour.toString(), timeState.minute.toString(), timeState.is24hour)
            }
            show.value = false
            (label as MutableState<Boolean>).value = false
            Unit
        }
        5 -> {
            val selectedMillis = (receiver as DatePickerState).selectedDateMillis
            // With no date selected, nothing changes and both dialogs stay open.
            if (selectedMillis != null) {
                val show = state as MutableState<Boolean>
                val viewModel = payload as PeriodEntryViewModel
                if (show.value) {
                    // Only start dates are checked against the current time; a future end date is
                    // accepted.
                    val isFuture = selectedMillis > System.currentTimeMillis()
                    if (isFuture) {
                        // A future start date only records the error value; the date and the
                        // completion and save flags stay unchanged.
                        viewModel.updateState(viewModel.uiState.value.copy(startDateError = 2131952271))
                    } else {
                        val current = viewModel.uiState.value
                        // Formats as an English abbreviated month, a comma and a four-digit year
                        // in the default time zone, so the day is dropped.
                        val formatted = SimpleDateFormat("MMM, yyyy", Locale.ENGLISH).format(Date(selectedMillis))
                        viewModel.updateState(current.copy(startDate = formatted, startDateError = -1))
                        // Re-reading uiState keeps the new start date in the second copy; canSave
                        // and isComplete are evaluated after the first update has been applied.
                        val updated = viewModel.uiState.value
                        val canSave = viewModel.canSave()
                        viewModel.updateState(updated.copy(isComplete = viewModel.isComplete(), canSave = canSave))
                    }
                } else {
                    val current = viewModel.uiState.value
                    val formatted = SimpleDateFormat("MMM, yyyy", Locale.ENGLISH).format(Date(selectedMillis))
                    // Setting an end date also marks the entry as having one, clears the ongoing
                    // flag and resets its error to -1.
                    viewModel.updateState(
                        current.copy(endDate = formatted, hasEndDate = true, isOngoing = false, endDateError = -1)
                    )
                    val updated = viewModel.uiState.value
                    val canSave = viewModel.canSave()
                    viewModel.updateState(updated.copy(isComplete = viewModel.isComplete(), canSave = canSave))
                }
                // Dialog flags are cleared only once a date was selected.
                show.value = false
                (label as MutableState<Boolean>).value = false
            }
            Unit
        }
        else -> {
            val selectedMillis = (receiver as DatePickerState).selectedDateMillis
            if (selectedMillis != null) {
                val show = state as MutableState<Boolean>
                val viewModel = payload as PeriodRecordViewModel
                if (show.value) {
                    val isFuture = selectedMillis > System.currentTimeMillis()
                    if (isFuture) {
                        viewModel.updateState(viewModel.uiState.value.copy(startDateError = 2131952271))
                    } else {
                        val current = viewModel.uiState.value
                        val formatted = SimpleDateFormat("MMM, yyyy", Locale.ENGLISH).format(Date(selectedMillis))
                        viewModel.updateState(current.copy(startDate = formatted, startDateError = -1))
                        val updated = viewModel.uiState.value
                        val canSave = viewModel.canSave()
                        viewModel.updateState(updated.copy(isComplete = viewModel.isComplete(), canSave = canSave))
                    }
                } else {
                    val current = viewModel.uiState.value
                    val formatted = SimpleDateFormat("MMM, yyyy", Locale.ENGLISH).format(Date(selectedMillis))
                    viewModel.updateState(current.copy(endDate = formatted))
                    val updated = viewModel.uiState.value
                    val canSave = viewModel.canSave()
                    viewModel.updateState(updated.copy(isComplete = viewModel.isComplete(), canSave = canSave))
                }
                show.value = false
                (label as MutableState<Boolean>).value = false
            }
            Unit
        }
    }
}
