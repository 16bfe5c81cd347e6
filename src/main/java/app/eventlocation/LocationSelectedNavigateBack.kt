/*
 * Location event that carries one reverse-geocoding view entity as its payload.
 */
package app.eventlocation

import app.geo.model.ReverseGeocodingViewEntity

internal data class LocationSelectedNavigateBack(
  val reverseGeocodingViewEntity: ReverseGeocodingViewEntity
) : LocationEvent()
