package app.continuations

import retrofit2.http.GET
import user.profile.PersonalDetailsResponseModel

interface ImageApi {

    /** The signed-in user's personal details (name, photo, location). */
    @GET("api/profile/personal-details")
    suspend fun getMetadata(): Result<PersonalDetailsResponseModel>
}
