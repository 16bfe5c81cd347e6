/*
 * Serializable Screen destination holding a username; its fixed serial name keeps encoded data
 * independent of the class name.
 */
package app.navigation5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "org.lannera.viwin.ui.core.ScreenNavigationInformation.OthersProfileHomeScreen")
data class OthersProfileHomeScreen(val username: String) : Screen() {
    companion object
}
