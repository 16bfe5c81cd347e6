/*
 * Builds the location screens' view entity from a geocoding response in one pass with no state.
 * Each response item becomes one item entity, with its coordinate and structured address turned
 * into nested view entities and its other fields copied as they are.
 */
package app.ui3

import app.geo.model.CoordinateInformationViewEntity
import app.geo.model.StructuredAddressInformationViewEntity
import app.map.events.GeocodingItemViewEntity
import app.map.events.GeocodingViewEntity
import geocoding.GeocodingResponseModel

/**
 * Turns the place search's answer into the list the location screens show, keeping its order.
 */
object GeocodingMapper {

    /**
     * An empty item list gives an entity with no features; no item is dropped or merged.
     */
    fun map(response: GeocodingResponseModel): GeocodingViewEntity =
        GeocodingViewEntity(
            features = response.geocodingItemResponseModels.map { item ->
                val coordinate = item.coordinateInformationResponseModel
                // Address fields are passed by position, so this list has to follow
                // StructuredAddressInformationViewEntity's parameter order.
                val address = item.structuredAddressInformationResponseModel
                GeocodingItemViewEntity(
                    coordinateInformationViewEntity = CoordinateInformationViewEntity(coordinate.latitude, coordinate.longitude),
                    country = item.country,
                    countryCode = item.countryCode,
                    formattedAddressLines = item.formattedAddressLines,
                    name = item.name,
                    structuredAddressInformationViewEntity = StructuredAddressInformationViewEntity(
                        address.administrativeArea,
                        address.administrativeAreaCode,
                        address.areasOfInterest,
                        address.fullThoroughfare,
                        address.locality,
                        address.postCode,
                        address.thoroughfare,
                    ),
                )
            }
        )
}
