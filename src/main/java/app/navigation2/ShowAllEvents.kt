/*
 * Navigation route serialized under the name ShowAllEvents, carrying an event list type and a
 * nullable username.
 */
package app.navigation2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.lannera.viwin.data.viewModelEntries.normal.events.list.EventListType

@Serializable
@SerialName("ShowAllEvents")
data class ShowAllEvents(
    val eventListType: EventListType,
    val username: String?
) : NavRoute()
