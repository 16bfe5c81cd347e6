package hobbyrepository

import app.hobby.HobbiesInformationViewEntity

/**
 * The hobbies on the user's profile.
 */
interface HobbyRepository {

    suspend fun fetchHobbies(): Result<HobbiesInformationViewEntity>

    /** Removes the hobby with this id. */
    suspend fun updateHobby(id: String): Result<Boolean>
}
