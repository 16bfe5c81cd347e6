/*
 * Snapshot of the capacity screen: entered text, an Int error value, chosen type and
 * confirm-button enablement.
 */
package app.state5

import org.lannera.viwin.data.solmeNia.events.eventCapacity.EventCapacityType

data class EventCapacityScreenState(
    val capacityEditText: String,
    val capacityEditTextError: Int,
    val eventCapacityType: EventCapacityType,
    val confirmButtonIsEnabled: Boolean
)
