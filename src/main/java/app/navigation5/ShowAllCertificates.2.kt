package app.navigation5

import kotlinx.serialization.Serializable
import org.lannera.viwin.data.solmeNia.certificates.CertificateType

/**
 * certificateType is required when decoding; incomingUsername may be null.
 */
@Serializable
data class ShowAllCertificates(
    val certificateType: CertificateType,
    val incomingUsername: String?,
) : Screen()
