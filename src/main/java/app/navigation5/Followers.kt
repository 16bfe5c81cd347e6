/*
 * A top-level route to one user's followers list, keyed by username.
 */
package app.navigation5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "org.lannera.viwin.ui.core.ScreenNavigationInformation.Followers")
data class Followers(val username: String) : Screen() {
    companion object
}
