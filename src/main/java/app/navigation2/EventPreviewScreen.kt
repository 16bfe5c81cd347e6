package app.navigation2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The preview of an event before it is published.
 */
@Serializable
@SerialName("EventPreviewScreen")
data class EventPreviewScreen(
    val eventId: String
) : NavRoute()
