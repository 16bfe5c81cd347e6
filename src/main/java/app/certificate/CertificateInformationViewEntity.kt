package app.certificate

import org.lannera.viwin.data.solmeNia.certificates.CertificateType

data class CertificateInformationViewEntity(
    val createdAt: String,
    val description: String,
    val endDate: String,
    val certificateGallerySolmeNia: List<CertificateGalleryViewEntity>,
    val id: Int,
    val link: String,
    val startDate: String,
    val title: String,
    val type: CertificateType,
    val updatedAt: String,
    val company: String
){
    /**
     * Returns a new instance that differs only in its gallery, like
     * copy(certificateGallerySolmeNia = list). The list reference is stored as given, so later
     * changes to it show through.
     */
    fun withGalleryEntities(list: List<CertificateGalleryViewEntity>): CertificateInformationViewEntity {
        return CertificateInformationViewEntity(
            createdAt = this.createdAt,
            description = this.description,
            endDate = this.endDate,
            certificateGallerySolmeNia = list,
            id = this.id,
            link = this.link,
            startDate = this.startDate,
            title = this.title,
            type = this.type,
            updatedAt = this.updatedAt,
            company = this.company
        )
    }
}
