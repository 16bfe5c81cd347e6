package healthcheck

import retrofit2.http.GET

/**
 * The service state checked at start. Answers a Result (see
 * app.coroutines.ResultCallAdapterFactory).
 */
interface HealthRepository {

    @GET("api/health-check")
    suspend fun fetchHealthCheck(): Result<HealthCheckResponseModel>
}
