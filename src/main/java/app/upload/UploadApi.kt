/*
 * Declares the cover and location endpoints. Retrofit builds this interface's implementation.
 */
package app.upload

import cover.AddCoversResponseModel
import cover.CoversResponseModel
import response.StatusMessageResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Covers and the user's position. Each call answers a Result (see
 * app.coroutines.ResultCallAdapterFactory).
 */
interface UploadApi {

    /**
     * Lists the covers the profile has.
     */
    @GET("api/covers")
    suspend fun fetchCover(): Result<CoversResponseModel>

    /**
     * Form-encoded. The "file_id[]" field is repeated once per id, so ["a", "b"] sends two
     * entries.
     */
    @FormUrlEncoded
    @POST("api/covers")
    suspend fun uploadFiles(
        @Field("main_cover") mainImageId: String,
        @Field("file_id[]") otherImageIds: List<String>,
    ): Result<AddCoversResponseModel>

    /**
     * Sends the coordinates as the form fields lat and lng.
     */
    @FormUrlEncoded
    @POST("api/profile/location")
    suspend fun sendLocation(
        @Field("lat") latitude: Double,
        @Field("lng") longitude: Double,
    ): Result<StatusMessageResponse>
}
