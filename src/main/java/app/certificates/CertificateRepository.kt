/*
 * Implements the certificate operations by forwarding each call to the injected ExperienceApi,
 * reached through service.value, and reshaping the Result it returns. Add, delete and edit turn
 * any success into true, while the two reads convert the response with toCertificate or
 * toCertificateList. typeToLabel turns a CertificateType into its text label before add and edit
 * send it.
 */
package app.certificates

import detailmapping.toCertificate
import experience2.ExperienceApi
import listmapping.toCertificateList
import ui.binding.Injector
import org.lannera.viwin.data.solmeNia.certificates.CertificateType

class CertificateRepository : CertificateOperations {
    /**
     * Resolved once when the repository is constructed; every operation reads it through value.
     */
    val service = Injector.inject(ExperienceApi::class.java)

    /**
     * The when must stay exhaustive, so a new CertificateType will not compile until it gets a
     * label here.
     */
    fun typeToLabel(type: CertificateType) = when (type) {
        CertificateType.SPORT -> "sport"
        CertificateType.EDUCATIONAL -> "educational"
        CertificateType.PERSONAL -> "personal achivements"
    }

    override suspend fun addCertificate(
        images: ArrayList<String>,
        title: String,
        description: String,
        issuer: String,
        date: String,
        type: CertificateType,
        link: String,
        note: String
    ): Result<Boolean> = service.value.createExperience(images, title, description, issuer, date, typeToLabel(type), link, note).mapCatching {
        // The response payload is dropped; a failure from the service passes through mapCatching
        // unchanged.
        true
    }

    override suspend fun deleteCertificate(id: String): Result<Boolean> = service.value.removeExperience(id).mapCatching {
        true
    }


    /**
     * mapCatching turns an exception thrown by toCertificate into a failure Result instead of
     * letting it escape.
     */
    override suspend fun getCertificate(id: String): Result<Certificate> = service.value.fetchExperience(id).mapCatching {
        it.toCertificate()
    }

    override suspend fun getCertificates(): Result<List<Certificate>> = service.value.listExperiences().mapCatching {
        it.toCertificateList()
    }

    /**
     * Same conversion as the overload above, but the username is passed on to the service call.
     */
    override suspend fun getCertificates(username: String): Result<List<Certificate>> =
        service.value.listExperiences(username).mapCatching { it.toCertificateList() }

    override suspend fun editCertificate(
        id: String,
        images: ArrayList<String>,
        title: String,
        description: String,
        issuer: String,
        date: String,
        type: CertificateType,
        link: String,
        note: String
    ): Result<Boolean> {
        // Images are sent as indexed gallery fields; a single empty entry is sent when there are none
        val galleryMap: Map<String, String> = buildMap {
            // Keys follow list order, so ["a", "b"] becomes gallery[0]=a and gallery[1]=b.
            images.forEachIndexed { i, value ->
                put("gallery[$i]", value)
            }
            if (isEmpty()) put("gallery[0]", "")
        }

        val typeLabel = typeToLabel(type)

        // The date is sent as achieved_by and the link as download_url.
        return service.value.updateExperience(
            id = id,
            gallery = galleryMap,
            title = title,
            description = description,
            issuer = issuer,
            achieved_by = date,
            type = typeLabel,
            download_url = link,
            note = note
        ).mapCatching { true }
    }
}
