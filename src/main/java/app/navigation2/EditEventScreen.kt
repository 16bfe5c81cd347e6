/*
 * Serializable NavRoute subtype, encoded as "EditEventScreen", carrying one event ID.
 */
package app.navigation2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("EditEventScreen")
data class EditEventScreen(
    val eventId: String
): NavRoute()
