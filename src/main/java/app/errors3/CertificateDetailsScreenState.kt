package app.errors3

import app.certificate.CertificateInformationViewEntity

/**
 * The certificate details screen: the certificate chosen by id and its loaded details.
 */
data class CertificateDetailsScreenState(
    val selectedCertificateId: String?,
    val details: CertificateInformationViewEntity?,
    val isLoading: Boolean,
)
