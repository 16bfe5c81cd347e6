/*
 * Navigation route serialized under the name ShareEventScreen, carrying an event's image URL,
 * title, date and location strings.
 */
package app.navigation2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ShareEventScreen")
data class ShareEventScreen(
    val incomingEventImageURL: String,
    val incomingEventTitle: String,
    val incomingEventDate: String,
    val incomingEventLocation: String
) : NavRoute()
