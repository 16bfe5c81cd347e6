/*
 * Serializable Screen destination holding a username, encoded under a fixed serial name.
 */
package app.navigation5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "org.lannera.viwin.ui.core.ScreenNavigationInformation.Followings")
data class Followings(val username: String) : Screen() {
    companion object
}
