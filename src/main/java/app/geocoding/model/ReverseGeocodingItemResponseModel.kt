/*
 * Holds one reverse geocoding result read by Gson, pairing its coordinate, country and display
 * lines with a structured address breakdown.
 */
package app.geocoding.model

import com.google.gson.annotations.SerializedName

/**
 * These properties have non-null types, but Gson can still leave one null when its key is missing
 * from the JSON.
 */
data class ReverseGeocodingItemResponseModel(
    @SerializedName("coordinate")
    var coordinateInformationResponseModel: CoordinateInformationResponseModel,
    @SerializedName("country")
    var country: String,
    @SerializedName("countryCode")
    var countryCode: String,
    @SerializedName("formattedAddressLines")
    var formattedAddressLines: List<String>,
    @SerializedName("name")
    var name: String,
    @SerializedName("structuredAddress")
    var structuredAddressInformationResponseModel: StructuredAddressInformationResponseModel
)
