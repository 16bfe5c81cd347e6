package app.navigation2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.lannera.viwin.ui.normal.events.EventNavigationSource

/**
 * The image picker of the event form. The image may be null, so the route can open without a
 * preset picture.
 */
@Serializable
@SerialName("AddImageScreen")
data class AddImageScreen(
    val imageUrl: String?,
    val eventNavigationSource: EventNavigationSource
) : NavRoute()
