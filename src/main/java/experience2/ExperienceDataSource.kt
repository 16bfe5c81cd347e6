package experience2

import app.profile.experience2.ExperienceResponse
import app.profile5.AddedBrivoLorResponseModel
import brivolor.ProfessionalExperiencesResponseModel
import experience.UpdatedBrivoLorResponseModel
import response.StatusMessageResponse

/**
 * The user's professional experiences on the backend.
 */
interface ExperienceDataSource {

    suspend fun createExperience(
        gallery: ArrayList<String>, title: String, company: String, start_date: String, end_date: String, type: String, link: String, description: String
    ): Result<AddedBrivoLorResponseModel>

    suspend fun removeExperience(id: String): Result<StatusMessageResponse>

    suspend fun fetchExperience(id: String): Result<ExperienceResponse>

    suspend fun listExperiences(): Result<ProfessionalExperiencesResponseModel>

    suspend fun updateExperience(
        id: String, gallery: LinkedHashMap<String, String>, title: String, company: String, start_date: String, end_date: String, type: String, link: String, description: String
    ): Result<UpdatedBrivoLorResponseModel>
}

typealias ExperienceContract = ExperienceDataSource
