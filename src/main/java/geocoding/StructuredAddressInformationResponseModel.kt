/*
 * Holds the address parts of one geocoding result, read by Gson from the structuredAddress object;
 * every field is nullable, so callers must handle any key the response leaves out.
 */
package geocoding

import com.google.gson.annotations.SerializedName

data class StructuredAddressInformationResponseModel(
    @SerializedName("administrativeArea")
    val administrativeArea: String?,
    @SerializedName("administrativeAreaCode")
    val administrativeAreaCode: String?,
    @SerializedName("areasOfInterest")
    val areasOfInterest: List<String>?,
    @SerializedName("fullThoroughfare")
    val fullThoroughfare: String?,
    @SerializedName("locality")
    val locality: String?,
    @SerializedName("postCode")
    val postCode: String?,
    @SerializedName("subThoroughfare")
    val subThoroughfare: String?,
    @SerializedName("thoroughfare")
    val thoroughfare: String?
)
