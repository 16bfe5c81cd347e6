package app.eventlocation

import app.geo.model.ReverseGeocodingViewEntity
import app.map.events.GeocodingViewEntity
import com.mapbox.geojson.Point

/**
 * No field has a default, so every field must be passed; selectedLocation and both geocoding
 * entities may be null.
 */
data class EventLocationSelectionScreenState(
  val reverseGeocodingServiceIsLoading: Boolean,
  val confirmButtonIsEnabled: Boolean,
  val confirmButtonIsLoading: Boolean,
  val selectedLocation: Point?,
  val reverseGeocodingViewEntity: ReverseGeocodingViewEntity?,
  val searchBottomSheetIsShowing: Boolean,
  val searching: Boolean,
  val showSearchErrorState: Boolean,
  val searchTextField: String,
  val geocodingViewEntity: GeocodingViewEntity?,
  /** Where the camera is sent (a place chosen in the search); null leaves it where the user moved it. */
  val cameraPoint: Point? = null,
)
