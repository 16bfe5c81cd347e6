/*
 * Declares the certificate calls as suspend functions, each reporting its outcome as a Result
 * value. Add and edit take the same fields, and edit adds the certificate's id in front.
 */
package app.certificates

import app.certificate.CertificateInformationViewEntity
import org.lannera.viwin.data.solmeNia.certificates.CertificateType

/**
 * Only a second name for the view entity, so values pass between the two names with no conversion.
 */
typealias Certificate = CertificateInformationViewEntity

/**
 * The user's certificates: list, details, add, edit and delete.
 */
interface CertificateOperations {

    suspend fun addCertificate(
        images: ArrayList<String>,
        title: String,
        description: String,
        issuer: String,
        date: String,
        type: CertificateType,
        link: String,
        note: String
    ): Result<Boolean>

    /**
     * The Boolean inside a successful Result is whatever the implementation reports.
     */
    suspend fun deleteCertificate(id: String): Result<Boolean>

    suspend fun getCertificate(id: String): Result<Certificate>

    suspend fun getCertificates(): Result<List<Certificate>>

    /**
     * This overload differs from the one above only by its username parameter.
     */
    suspend fun getCertificates(username: String): Result<List<Certificate>>

    suspend fun editCertificate(
        id: String,
        images: ArrayList<String>,
        title: String,
        description: String,
        issuer: String,
        date: String,
        type: CertificateType,
        link: String,
        note: String
    ): Result<Boolean>
}

/** The certificate details screen's name for the same repository. */
typealias AuthRepository = CertificateOperations
