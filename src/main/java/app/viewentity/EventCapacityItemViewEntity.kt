/*
 * Pairs an event capacity type with the text shown for it.
 */
package app.viewentity

import org.lannera.viwin.data.solmeNia.events.eventCapacity.EventCapacityType

data class EventCapacityItemViewEntity(
    val type: EventCapacityType,
    val text: String,
)
