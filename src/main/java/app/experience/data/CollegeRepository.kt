package app.experience.data

import app.profile.experience2.ExperienceResponse

/**
 * One professional experience: its details and its removal.
 */
interface CollegeRepository {

    suspend fun fetchCVData(id: String): Result<ExperienceResponse>

    suspend fun deleteBrivoLor(id: String): Result<Boolean>
}
