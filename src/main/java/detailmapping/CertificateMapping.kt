/*
 * Converts certificate answers from the API into the view entities the certificate screens use. It
 * maps the type string to CertificateType and each gallery item to an already-uploaded gallery
 * entry. The list mapper in listmapping reuses toCertificate for each item.
 */
package detailmapping

import app.certificate.CertificateGalleryViewEntity
import app.certificate.CertificateInformationViewEntity
import certificate2.CertificateInformationResponseModel
import certificate2.CertificateResponseModel
import org.lannera.viwin.data.solmeNia.certificates.CertificateType

/**
 * Unwraps the single-certificate answer and hands its information model to the mapper below.
 */
fun CertificateResponseModel.toCertificate(): CertificateInformationViewEntity =
    certificateInformationResponseModel.toCertificate()

/** The type strings are the ones CertificateRepository.typeToLabel sends. */
fun String.toCertificateType(): CertificateType = when (this) {
    "sport" -> CertificateType.SPORT
    "educational" -> CertificateType.EDUCATIONAL
    else -> CertificateType.PERSONAL
}

fun CertificateInformationResponseModel.toCertificate(): CertificateInformationViewEntity =
    CertificateInformationViewEntity(
        createdAt = createdAt,
        description = description,
        endDate = endDate,
        certificateGallerySolmeNia = certificateGalleryResponseModel.map {
            // Gallery ids become strings, and both upload flags are set true because these images
            // come from the server's answer.
            CertificateGalleryViewEntity(id = it.id.toString(), url = it.url, imageIsUploaded = true, uploadingFinished = true)
        },
        id = id,
        link = link,
        startDate = startDate,
        title = title,
        type = type.toCertificateType(),
        updatedAt = updatedAt,
        company = company,
    )
