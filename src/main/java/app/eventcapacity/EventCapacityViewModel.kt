package app.eventcapacity

import android.text.TextUtils
import app.errors.BaseViewModel
import app.state5.CapacitySelected
import app.state5.EventCapacityScreenState
import app.viewentity.EventCapacityItemViewEntity
import kotlinx.coroutines.flow.MutableStateFlow
import org.lannera.viwin.data.solmeNia.events.eventCapacity.EventCapacityType

/**
 * The event capacity screen: one of the ticket tiers, or a custom number of tickets (digits only,
 * which clears the tier). Save hands the capacity back as [CapacitySelected]: the custom number, or
 * the tier's capacity when none is typed.
 */
class EventCapacityViewModel : BaseViewModel<EventCapacityScreenState, CapacitySelected>(
    MutableStateFlow(EventCapacityScreenState("", -1, EventCapacityType.NON, false))
) {
    /** Shows the capacity the screen was opened with, then hands each saved capacity to [navigateBackWithInformation]. */
    suspend fun ApplyIncomingUsernameCapacity(incomingCapacity: String?, navigateBackWithInformation: (String) -> Unit) {
        val tier = EventCapacityType.entries.firstOrNull { it != EventCapacityType.NON && it.capacity == incomingCapacity }
        if (tier != null) onItemSelected(EventCapacityItemViewEntity(tier, "")) else onCustomCapacityChanged(incomingCapacity ?: "")
        events.collect { navigateBackWithInformation(it.amount) }
    }

    fun onItemSelected(item: EventCapacityItemViewEntity) {
        updateState(state.value.copy(capacityEditText = "", eventCapacityType = item.type))
        updateState(state.value.copy(confirmButtonIsEnabled = isCapacityValid()))
    }

    fun onCustomCapacityChanged(text: String) {
        if (TextUtils.isDigitsOnly(text) || text.isBlank()) {
            updateState(state.value.copy(capacityEditText = text, eventCapacityType = EventCapacityType.NON, confirmButtonIsEnabled = false))
            updateState(state.value.copy(confirmButtonIsEnabled = isCapacityValid()))
        }
    }

    fun onSaveClicked() {
        val capacity = state.value.capacityEditText
        sendEvent(CapacitySelected(if (capacity.isBlank()) state.value.eventCapacityType.capacity else capacity))
    }

    /** A tier is chosen, or the typed number is at least one ticket. */
    fun isCapacityValid(): Boolean =
        state.value.eventCapacityType != EventCapacityType.NON || (state.value.capacityEditText.toIntOrNull() ?: 0) >= 1
}
