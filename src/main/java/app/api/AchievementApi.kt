/*
 * Declares the Retrofit endpoints for professional experiences: create, update, fetch, delete and
 * list. Both writes send form-encoded fields. Create takes name/value pairs, which need
 * FormValueConverterFactory registered; update takes plain strings plus a map of gallery keys.
 * Each method returns the raw Response, so the caller must check the HTTP status itself.
 */
package app.api

import app.profile.experience2.ExperienceResponse
import app.profile5.AddedBrivoLorResponseModel
import brivolor.ProfessionalExperiencesResponseModel
import experience.UpdatedBrivoLorResponseModel
import response.StatusMessageResponse
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Path

/**
 * The user's professional experiences. createAchievement takes its fields as name/value pairs
 * (FormPart.of); they are sent by value under the names below (see FormValueConverterFactory).
 */
interface AchievementApi {

    /**
     * If the pair converter is not registered, Retrofit cannot turn these Pair parameters into
     * field values. Because gallery is a list, each pair goes as a repeated gallery[] field; two
     * images give gallery[]=a&gallery[]=b.
     */
    @FormUrlEncoded
    @POST("api/achievements")
    suspend fun createAchievement(
        @Field("gallery[]") gallery: ArrayList<Pair<String, String>>,
        @Field("title") title: Pair<String, String>,
        @Field("company") company: Pair<String, String>,
        @Field("start_date") startDate: Pair<String, String>,
        @Field("end_date") endDate: Pair<String, String>,
        @Field("type") type: Pair<String, String>,
        @Field("link") link: Pair<String, String>,
        @Field("description") description: Pair<String, String>,
    ): Response<AddedBrivoLorResponseModel>

    /** gallery holds the indexed keys as given, e.g. gallery[0]=12. */
    @FormUrlEncoded
    @PUT("api/achievements/{id}")
    suspend fun updateAchievement(
        @Path("id") id: String,
        @FieldMap gallery: LinkedHashMap<String, String>,
        @Field("title") title: String,
        @Field("company") company: String,
        @Field("start_date") startDate: String,
        @Field("end_date") endDate: String,
        @Field("type") type: String,
        @Field("link") link: String,
        @Field("description") description: String,
    ): Response<UpdatedBrivoLorResponseModel>

    /**
     * Reads one experience by the same id segment that update and delete use.
     */
    @GET("api/achievements/{id}")
    suspend fun getAchievement(@Path("id") id: String): Response<ExperienceResponse>

    /**
     * The answer is only a status message, so the caller has to refresh any list it shows.
     */
    @DELETE("api/achievements/{id}")
    suspend fun deleteAchievement(@Path("id") id: String): Response<StatusMessageResponse>

    /**
     * This form sends no username query. The overload below adds one, and both share the path and
     * the response model.
     */
    @GET("api/achievements")
    suspend fun listAchievements(): Response<ProfessionalExperiencesResponseModel>

    /** Another user's professional experiences. */
    @GET("api/achievements")
    suspend fun listAchievements(@Query("username") username: String): Response<ProfessionalExperiencesResponseModel>
}
