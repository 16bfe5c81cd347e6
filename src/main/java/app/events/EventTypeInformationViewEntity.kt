/*
 * Pairs an EventType with its title, description and icon resource ids; isEnabled defaults to
 * true.
 */
package app.events

import org.lannera.viwin.data.solmeNia.events.eventTypeInformation.EventType

data class EventTypeInformationViewEntity(
    val type: EventType,
    val titleResource: Int,
    val descriptionResource: Int,
    val iconResource: Int,
    val isEnabled: Boolean = true,
)
