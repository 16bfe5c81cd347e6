/*
 * Serializable Screen route holding the selected certificate's id. The explicit SerialName fixes
 * its encoded type name independently of this class's package.
 */
package app.navigation5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("org.lannera.viwin.ui.core.ScreenNavigationInformation.ShowCertificateDetails")
data class ShowCertificateDetails(
    val selectedCertificateId:String
):Screen(){

    companion object

}
