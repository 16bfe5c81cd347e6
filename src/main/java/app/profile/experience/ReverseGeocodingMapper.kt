/*
 * Converts a reverse-geocoding response into its view entity by copying each item's fields across
 * one to one, nesting the coordinate and the structured address into their own view types. The
 * mapped list is then copied into an ArrayList for the view entity.
 */
package app.profile.experience

import app.geo.model.CoordinateInformationViewEntity
import app.geo.model.ReverseGeocodingItemViewEntity
import app.geo.model.ReverseGeocodingViewEntity
import app.geo.model.StructuredAddressInformationViewEntity
import app.geocoding.model.ReverseGeocodingResponseModel

/**
 * One view item per response item, in the response's order; an empty response gives an empty list.
 */
fun ReverseGeocodingResponseModel.toViewEntity(): ReverseGeocodingViewEntity =
    ReverseGeocodingViewEntity(
        ArrayList(reverseGeocodingItemResponseModels.map { item ->
            val coordinate = item.coordinateInformationResponseModel
            // Both nested response objects are read before building, and their fields are passed
            // by position, so the argument order must match the view entity constructors.
            val address = item.structuredAddressInformationResponseModel
            ReverseGeocodingItemViewEntity(
                CoordinateInformationViewEntity(coordinate.latitude, coordinate.longitude),
                item.country,
                item.countryCode,
                item.formattedAddressLines,
                item.name,
                StructuredAddressInformationViewEntity(
                    address.administrativeArea,
                    address.administrativeAreaCode,
                    address.areasOfInterest,
                    address.fullThoroughfare,
                    address.locality,
                    address.postCode,
                    address.thoroughfare,
                ),
            )
        })
    )
