/*
 * Carries one certificate's display data: its gallery images, creation, update, start and end
 * dates as strings, type, company, and a flag for whether the item should respond to clicks.
 */
package app.certificates2

import org.lannera.viwin.data.solmeNia.certificates.CertificateType

data class CertificateInformationViewEntity(
    val createdAt: String,
    val description: String,
    val endDate: String,
    val certificateGallerySolmeNia: ArrayList<CertificateGalleryViewEntity>,
    val id: Int,
    val link: String,
    val startDate: String,
    val title: String,
    val type: CertificateType,
    val updatedAt: String,
    val company:String,
    val shouldBeClickable: Boolean
)
