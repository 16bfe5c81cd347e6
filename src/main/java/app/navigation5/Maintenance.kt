/*
 * Serializable Screen destination holding a message, encoded under a fixed serial name.
 */
package app.navigation5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "org.lannera.viwin.ui.core.ScreenNavigationInformation.Maintenance")
data class Maintenance(val message: String): Screen() {
    companion object
}
