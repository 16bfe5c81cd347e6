package app.navigation5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The event screens' own route (encoded) or, from a deep link, the event's slug.
 */
@Serializable
@SerialName(value = "org.lannera.viwin.ui.core.ScreenNavigationInformation.EventManagement")
data class EventManagement(val screenRoute: String? = null, val slug: String? = null) : Screen() {
    companion object
}
