/*
 * Certificates screen state: an optional incoming username, the chosen certificate type, nullable
 * loaded data, and separate loading and refreshing flags.
 */
package feedback

import app.certificates2.CertificatesViewEntity
import org.lannera.viwin.data.solmeNia.certificates.CertificateType

data class CertificatesScreenState(
    val incomingUsername: String?,
    val certificateType: CertificateType,
    val data: CertificatesViewEntity?,
    val isInformationFetcherLoading: Boolean,
    val isRefreshing: Boolean
)
