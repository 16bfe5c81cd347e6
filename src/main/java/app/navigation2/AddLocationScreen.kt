/*
 * Navigation route that carries an optional latitude and longitude plus the navigation source,
 * serialized under the fixed name "AddLocationScreen".
 */
package app.navigation2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.lannera.viwin.ui.normal.events.EventNavigationSource

@Serializable
@SerialName("AddLocationScreen")
data class AddLocationScreen(
    val latitude: Double?,
    val longitude: Double?,
    val eventNavigationSource: EventNavigationSource
) : NavRoute()
