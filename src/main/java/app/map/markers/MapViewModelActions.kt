package app.map.markers

import androidx.compose.ui.geometry.Offset
import com.mapbox.geojson.Point

/** Opens the place search sheet. */
fun MapViewModel.showSearchBottomSheet() =
    emit(store.value.copy(searchBottomSheetIsShowing = true))

/** Closes the place search sheet and drops its search. */
fun MapViewModel.hideSearchBottomSheet() = clearSearch()

/** The camera settled on [center], the pin's point: its place is looked up. */
fun MapViewModel.onMapCenterChanged(center: Point, isCameraMoving: Boolean, markerOffset: Offset?) =
    launchInContext { ReverseGeocodeTask(this@onMapCenterChanged, center).run() }

/** Saves the selected place as the profile's location. */
fun MapViewModel.confirmSelectedLocation() =
    launchInContext { submitLocationPhoto(this@confirmSelectedLocation) }
