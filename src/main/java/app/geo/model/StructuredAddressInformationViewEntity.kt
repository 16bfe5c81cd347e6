/*
 * Holds structured address parts; every field and each area-of-interest entry may be null.
 */
package app.geo.model

data class StructuredAddressInformationViewEntity(
    val administrativeArea: String?,
    val administrativeAreaCode: String?,
    val areasOfInterest: List<String?>?,
    val fullThoroughfare: String?,
    val locality: String?,
    val postCode: String?,
    val thoroughfare: String?
)
