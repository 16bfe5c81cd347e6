/*
 * Holds one reverse-geocoding result for display, with structured address details that may be
 * null.
 */
package app.geo.model

data class ReverseGeocodingItemViewEntity(
    val coordinateInformation: CoordinateInformationViewEntity,
    val country: String,
    val countryCode: String,
    val formattedAddressLines: List<String>,
    val name: String,
    val structuredAddressInformation: StructuredAddressInformationViewEntity?
){
    /**
     * Labels the two nested objects with a ViewEntity suffix that their property names lack.
     */
    override fun toString(): String {
        return "ReverseGeocodingItemViewEntity(coordinateInformationViewEntity=$coordinateInformation, country=$country, countryCode=$countryCode, formattedAddressLines=$formattedAddressLines, name=$name, structuredAddressInformationViewEntity=$structuredAddressInformation)"
    }
}
