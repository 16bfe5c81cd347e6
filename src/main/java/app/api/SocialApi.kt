/*
 * Retrofit endpoints that read the social links by GET and replace them by multipart POST on the
 * same path.
 */
package app.api

import app.network2.SocialResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The user's social links (twitter, youtube, facebook, instagram).
 */
interface SocialApi {

    @GET("api/socials")
    suspend fun getSocials(): Response<SocialResponse>

    /**
     * All four handles are required parameters, and each is sent as its own named multipart part.
     */
    @Multipart
    @POST("api/socials")
    suspend fun updateSocials(
        @Part("instagram") instagram: RequestBody,
        @Part("facebook") facebook: RequestBody,
        @Part("youtube") youtube: RequestBody,
        @Part("twitter") twitter: RequestBody,
    ): Response<SocialResponse>
}
