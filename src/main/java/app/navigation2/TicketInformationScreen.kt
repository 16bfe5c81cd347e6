/*
 * Navigation route serialized as TicketInformationScreen, carrying one event id-or-slug string.
 */
package app.navigation2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("TicketInformationScreen")
data class TicketInformationScreen(
    val incomingEventIdOrSlug: String
) : NavRoute()
