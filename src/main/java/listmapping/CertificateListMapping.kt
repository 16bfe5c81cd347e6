/*
 * Maps a certificates list answer item by item through the single-certificate mapper, keeping the
 * order.
 */
package listmapping

import app.certificate.CertificateInformationViewEntity
import certificate2.CertificatesResponseModel
import detailmapping.toCertificate

fun CertificatesResponseModel.toCertificateList(): List<CertificateInformationViewEntity> =
    certificateInformationResponseModels.map { it.toCertificate() }
