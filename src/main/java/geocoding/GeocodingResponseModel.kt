/*
 * Gson reads the top-level results array into a list of items.
 */
package geocoding

import com.google.gson.annotations.SerializedName

data class GeocodingResponseModel(
    @SerializedName("results")
    val geocodingItemResponseModels: List<GeocodingItemResponseModel>
)
