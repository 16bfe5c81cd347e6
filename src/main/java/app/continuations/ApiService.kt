package app.continuations

import auth.RefreshTokenResponseModel
import registration.DeviceRegistration
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Token refresh. Throws (retrofit2.HttpException, IOException) when it fails.
 */
interface ApiService {

    @POST("api/account/refresh-token")
    suspend fun registerDevice(@Body registration: DeviceRegistration): RefreshTokenResponseModel
}
