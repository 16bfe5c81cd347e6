package geocodingapi

import retrofit2.http.GET

/**
 * The onboarding slides. Answers a Result (see app.coroutines.ResultCallAdapterFactory).
 */
interface GeocodingApi {

    @GET("api/onboarding")
    suspend fun geocode(): Result<OnBoardingSlidesResponseModel>
}
