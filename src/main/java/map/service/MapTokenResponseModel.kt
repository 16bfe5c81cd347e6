package map.service

import com.google.gson.annotations.SerializedName

/**
 * A short-lived token for the map search requests, sent as "Bearer <token>".
 */
data class MapTokenResponseModel(
    @SerializedName("token")
    val token: String,
)
