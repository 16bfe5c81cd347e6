/*
 * Serializable Screen destination; selectedCertificateId defaults to null, so decoding accepts
 * data without that field.
 */
package app.navigation5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "org.lannera.viwin.ui.core.ScreenNavigationInformation.ShowAddEditCertification")
data class ShowAddEditCertification(val selectedCertificateId: String? = null): Screen() {
    companion object
}
