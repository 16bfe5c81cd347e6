package app.network2

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The user's social links, as SocialApi but answering Results (see
 * app.coroutines.ResultCallAdapterFactory).
 */
interface AuthApi {

    @GET("api/socials")
    suspend fun fetchCardInfo(): Result<SocialResponse>

    @FormUrlEncoded
    @POST("api/socials")
    suspend fun submitCardDetails(
        @Field("twitter") twitter: String,
        @Field("youtube") youtube: String,
        @Field("facebook") facebook: String,
        @Field("instagram") instagram: String,
    ): Result<SocialResponse>
}
