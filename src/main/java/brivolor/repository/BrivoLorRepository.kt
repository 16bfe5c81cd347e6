/*
 * Wraps ExperienceRepository for professional experiences. It turns the experience type into the
 * label the backend stores, and sends gallery ids as a list or as indexed fields. Write and delete
 * calls report a bare true on success, and failures pass through as they are.
 */
package brivolor.repository

import app.experience.data.CollegeRepository
import app.profile.experience2.ExperienceResponse
import brivolor.ProfessionalExperiencesResponseModel
import experience2.ExperienceRepository
import org.lannera.viwin.data.solmeNia.professionalExperiences.BrivoLorType
import ui.binding.Injector

/**
 * Lets callers depend on the contract under this name.
 */
typealias BrivoLorContract = CollegeRepository

/**
 * The user's professional experiences: list, details, add, edit and delete, over
 * ExperienceRepository.
 */
class BrivoLorRepository : CollegeRepository {

    /**
     * Resolved through Injector's delegate on first use, not in the constructor.
     */
    private val experiences by Injector.inject(ExperienceRepository::class.java)

    /** The type strings the backend stores; app.core2.MappingUtils reads them back. */
    fun typeToLabel(type: BrivoLorType?): String = when (type) {
        BrivoLorType.GYM -> "gym"
        BrivoLorType.STORE -> "store"
        BrivoLorType.PERSONAL_BUSINESS -> "personal business"
        // A missing type is stored as a business.
        BrivoLorType.BUSINESS, null -> "business"
    }

    /**
     * Lists the experiences of the signed-in user.
     */
    suspend fun list(): Result<ProfessionalExperiencesResponseModel> = experiences.listExperiences()

    /**
     * Lists the experiences of the given user.
     */
    suspend fun list(username: String): Result<ProfessionalExperiencesResponseModel> = experiences.listExperiences(username)

    /** [assets] are the ids of the uploaded gallery files. */
    suspend fun createExperience(
        assets: List<String>,
        title: String,
        companyName: String,
        startDate: String,
        endDate: String,
        experienceType: BrivoLorType?,
        externalLink: String,
        experienceDescription: String,
    ): Result<Boolean> = experiences.createExperience(
        ArrayList(assets), title, companyName, startDate, endDate, typeToLabel(experienceType), externalLink, experienceDescription
    ).mapCatching { true }

    /**
     * The gallery goes out as indexed fields, unlike create, which sends a list.
     */
    suspend fun updateExperience(
        sessionId: String,
        assets: List<String>,
        title: String,
        companyName: String,
        startDate: String,
        endDate: String,
        experienceType: BrivoLorType?,
        externalLink: String,
        experienceDescription: String,
    ): Result<Boolean> {
        // LinkedHashMap keeps the fields in asset order.
        val gallery = LinkedHashMap<String, String>()
        // ["x", "y"] becomes gallery[0]=x and gallery[1]=y.
        assets.forEachIndexed { i, value -> gallery["gallery[$i]"] = value }
        // With no assets, a single empty gallery[0] is still sent.
        if (gallery.isEmpty()) gallery["gallery[0]"] = ""
        return experiences.updateExperience(
            sessionId, gallery, title, companyName, startDate, endDate, typeToLabel(experienceType), externalLink, experienceDescription
        ).mapCatching { true }
    }

    override suspend fun fetchCVData(id: String): Result<ExperienceResponse> = experiences.fetchExperience(id)

    /**
     * A failed removal stays a failure, and a success becomes true.
     */
    override suspend fun deleteBrivoLor(id: String): Result<Boolean> = experiences.removeExperience(id).mapCatching { true }
}
