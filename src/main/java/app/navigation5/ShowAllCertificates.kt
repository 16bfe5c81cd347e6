package app.navigation5

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.lannera.viwin.data.solmeNia.certificates.CertificateType

/**
 * With no defaults, decoding needs both fields present, even a null username.
 * certificateType is required when decoding; incomingUsername may be null.
 */
@Serializable
@SerialName(value = "org.lannera.viwin.ui.core.ScreenNavigationInformation.ShowAllCertificates")
data class ShowAllCertificates(
    val certificateType: CertificateType,
    val incomingUsername: String?,
) : Screen()
