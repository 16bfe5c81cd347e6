/*
 * Serializable Screen destination; selectedBrivoLorId defaults to null, so decoding accepts data
 * without that field.
 */
package app.navigation5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "org.lannera.viwin.ui.core.ScreenNavigationInformation.ShowAddEditBrivoLor")
data class ShowAddEditBrivoLor(
    val selectedBrivoLorId: String? = null
) : Screen() {
    companion object
}
