/*
 * Serializable NavRoute subtype, encoded as "EventDetailScreen", that carries the ID of one event.
 */
package app.navigation2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("EventDetailScreen")
data class EventDetailScreen(
    // Serialized under the key "slug".
    @SerialName("slug")
    val eventId: String
): NavRoute()
