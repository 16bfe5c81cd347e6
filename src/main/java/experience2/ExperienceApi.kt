package experience2

import app.dto.certificate.DeletedCertificateResponse
import certificate.AddedCertificateResponseModel
import certificate2.CertificateResponseModel
import certificate2.CertificatesResponseModel
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The user's certificates. Each call answers a Result (see app.coroutines.ResultCallAdapterFactory).
 * The form's save (SaveCertificateCoroutine) hands the issuer, issue date, expiry date and its
 * description in the slots named description, issuer, date (achieved_by) and note: each is sent
 * under the key the certificate is read back by (CertificateInformationResponseModel).
 */
interface ExperienceApi {

    @FormUrlEncoded
    @POST("api/experiences")
    suspend fun createExperience(
        @Field("gallery[]") images: ArrayList<String>,
        @Field("title") title: String,
        @Field("company") description: String,
        @Field("start_date") issuer: String,
        @Field("end_date") date: String,
        @Field("type") type: String,
        @Field("link") link: String,
        @Field("description") note: String,
    ): Result<AddedCertificateResponseModel>

    /** gallery holds the indexed keys as given, e.g. gallery[0]=12. */
    @FormUrlEncoded
    @PUT("api/experiences/{id}")
    suspend fun updateExperience(
        @Path("id") id: String,
        @FieldMap gallery: Map<String, String>,
        @Field("title") title: String,
        @Field("company") description: String,
        @Field("start_date") issuer: String,
        @Field("end_date") achieved_by: String,
        @Field("type") type: String,
        @Field("link") download_url: String,
        @Field("description") note: String,
    ): Result<AddedCertificateResponseModel>

    @GET("api/experiences/{id}")
    suspend fun fetchExperience(@Path("id") id: String): Result<CertificateResponseModel>

    @DELETE("api/experiences/{id}")
    suspend fun removeExperience(@Path("id") id: String): Result<DeletedCertificateResponse>

    @GET("api/experiences")
    suspend fun listExperiences(): Result<CertificatesResponseModel>

    /** Another user's certificates. */
    @GET("api/experiences")
    suspend fun listExperiences(@Query("username") username: String): Result<CertificatesResponseModel>
}
