/*
 * Holds the parts of an address from a reverse geocoding result, each read by Gson from the JSON
 * key named in its annotation.
 */
package app.geocoding.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must handle any part being absent, including the
 * areasOfInterest list.
 */
data class StructuredAddressInformationResponseModel(
    @SerializedName("administrativeArea")
    var administrativeArea: String?,
    @SerializedName("administrativeAreaCode")
    var administrativeAreaCode: String?,
    @SerializedName("areasOfInterest")
    var areasOfInterest: List<String>?,
    @SerializedName("fullThoroughfare")
    var fullThoroughfare: String?,
    @SerializedName("locality")
    var locality: String?,
    @SerializedName("postCode")
    var postCode: String?,
    @SerializedName("subThoroughfare")
    var subThoroughfare: String?,
    @SerializedName("thoroughfare")
    var thoroughfare: String?
)
