/*
 * Gson maps one geocoding result onto this model, putting the JSON keys coordinate and
 * structuredAddress into the longer-named fields.
 */
package geocoding

import app.geocoding.model.CoordinateInformationResponseModel
import com.google.gson.annotations.SerializedName

/**
 * Gson can leave a non-null field here null when its key is missing.
 */
data class GeocodingItemResponseModel(
    @SerializedName("coordinate")
    val coordinateInformationResponseModel: CoordinateInformationResponseModel,
    @SerializedName("country")
    val country: String,
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("formattedAddressLines")
    val formattedAddressLines: List<String>,
    @SerializedName("name")
    val name: String,
    @SerializedName("structuredAddress")
    val structuredAddressInformationResponseModel: StructuredAddressInformationResponseModel
)
