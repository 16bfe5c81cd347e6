/*
 * A Screen route that carries one chat room's id; its SerialName fixes the name it is encoded
 * under.
 */
package app.navigation5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "org.lannera.viwin.ui.core.ScreenNavigationInformation.ChatDetailScreen")
data class ChatDetailScreen(val roomId: String) : Screen() {
    companion object
}
