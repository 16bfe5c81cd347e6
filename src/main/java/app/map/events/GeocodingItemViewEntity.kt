package app.map.events

import app.geo.model.CoordinateInformationViewEntity
import app.geo.model.StructuredAddressInformationViewEntity

/**
 * One place found by a search: its point, name and address.
 */
data class GeocodingItemViewEntity(
    val coordinateInformationViewEntity: CoordinateInformationViewEntity,
    val country: String,
    val countryCode: String,
    val formattedAddressLines: List<String>,
    val name: String,
    val structuredAddressInformationViewEntity: StructuredAddressInformationViewEntity?,
)
