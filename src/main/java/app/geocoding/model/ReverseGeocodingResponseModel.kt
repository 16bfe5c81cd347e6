/*
 * Wraps the reverse geocoding results that Gson reads from the JSON key results.
 */
package app.geocoding.model

import com.google.gson.annotations.SerializedName

data class ReverseGeocodingResponseModel(
    @SerializedName("results")
    var reverseGeocodingItemResponseModels: List<ReverseGeocodingItemResponseModel>
)
