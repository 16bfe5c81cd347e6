/*
 * Serializable NavRoute subtype, encoded as "AttendeesScreen", carrying one event ID.
 */
package app.navigation2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("AttendeesScreen")
data class AttendeesScreen(
    val eventId: String
): NavRoute()
