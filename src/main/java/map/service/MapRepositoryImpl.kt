package map.service

import app.geocoding.model.ReverseGeocodingResponseModel
import event.model.MapEventsResponseModel
import geocoding.GeocodingResponseModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import skills.SkillsUpdateRequest

/**
 * Map search: a token for the place search, the search by text, the reverse search of a point,
 * and the events around a point. Each call answers a Result (see
 * app.coroutines.ResultCallAdapterFactory).
 */
interface MapRepositoryImpl {

    @GET("api/map/token")
    suspend fun fetchAppleMap(): Result<MapTokenResponseModel>

    /** Places matching a text, e.g. q = "Berlin". */
    @GET("api/map/search")
    suspend fun fetchAppleMapQuery(
        @Header("Authorization") bearer: String,
        @Query("q") query: String,
    ): Result<GeocodingResponseModel>

    /** The places at a point, given as "lat,lng". */
    @GET("api/map/reverse")
    suspend fun fetchAppleMapSearch(
        @Header("Authorization") bearer: String,
        @Query("loc") latLng: String,
    ): Result<ReverseGeocodingResponseModel>

    @POST("api/map/events")
    suspend fun fetchMap(@Body request: SkillsUpdateRequest): Result<MapEventsResponseModel>
}
