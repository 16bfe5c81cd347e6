/*
 * Serializable NavRoute subtype, encoded as "EventCapacityScreen", carrying a nullable incoming
 * string and an EventNavigationSource value.
 */
package app.navigation2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.lannera.viwin.ui.normal.events.EventNavigationSource

@Serializable
@SerialName("EventCapacityScreen")
data class EventCapacityScreen(
    val incomingValue: String?,
    val eventNavigationSource: EventNavigationSource
): NavRoute()
