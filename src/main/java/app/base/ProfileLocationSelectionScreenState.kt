package app.base

import app.geo.model.ReverseGeocodingViewEntity
import app.map.events.GeocodingViewEntity
import app.profile.model.PersonalDetailsViewEntity
import com.mapbox.geojson.Point

/**
 * The profile location picker: the saved personal details, the pin and its reverse geocoding, and
 * the place search sheet.
 */
data class ProfileLocationSelectionScreenState(
    val isInformationFetcherLoading: Boolean,
    val reverseGeocodingServiceIsLoading: Boolean,
    val confirmButtonIsEnabled: Boolean,
    val confirmButtonIsLoading: Boolean,
    val selectedLocation: Point?,
    val searchBottomSheetIsShowing: Boolean,
    val searching: Boolean,
    val showSearchErrorState: Boolean,
    val searchTextField: String,
    val geocodingViewEntity: GeocodingViewEntity?,
    val personalDetailsViewEntity: PersonalDetailsViewEntity?,
    val reverseGeocodingViewEntity: ReverseGeocodingViewEntity?,
)
