package app.api

import app.repository.MessageResponse
import hobbies.HobbiesInformationResponseModel
import hobby.HobbyInformationRequestModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Each answer carries the user's hobby names after the request.
 */
interface HobbyApi {

    @POST("api/hobbies")
    suspend fun addHobby(@Body request: HobbyInformationRequestModel?): Response<MessageResponse<List<String?>?>>

    @DELETE("api/hobbies/{name}")
    suspend fun deleteHobby(@Path("name") name: String?): Response<MessageResponse<List<String?>?>>

    @GET("api/hobbies")
    suspend fun listHobbies(): Response<MessageResponse<List<String?>?>>

    /** The same list with each hobby's id and sticker. */
    @GET("api/hobbies")
    suspend fun getHobbies(): Response<HobbiesInformationResponseModel>
}
