package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import app.base.ProfileLocationSelectionScreenState
import app.map.markers.MapViewModel
import app.map.markers.hideSearchBottomSheet
import app.map.markers.onMapCenterChanged
import app.map2.UserMarkerOffset
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxExperimental
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState

/** The profile location screen's map, on the app's map: it reports moving and the center it settles on. */
@OptIn(MapboxExperimental::class)
@Composable
fun MapboxMapContent(
    modifier: Modifier,
    mapViewState: MapViewportState,
    centerOnUserLocation: Boolean,
    onCameraMovingChanged: (Boolean) -> Unit,
    onCameraIdle: (Point) -> Unit,
    onMapClick: () -> Unit,
) = app.map2.MapboxMapContent(
    modifier = modifier,
    mapViewportState = mapViewState,
    zoomEnabled = centerOnUserLocation,
    onMoveStarted = { onCameraMovingChanged(true) },
    onMoveEnd = { mapView ->
        onCameraMovingChanged(false)
        onCameraIdle(mapView.getMapboxMap().cameraState.center)
    },
    mapViewBlock = {},
    onTap = { onMapClick() },
)

/** The pin at the map's center, lifted while the camera moves. */
@Composable
fun MapCenterMarker(modifier: Modifier, isCameraMoving: Boolean, onPositioned: (Offset) -> Unit) =
    UserMarkerOffset(modifier, isCameraMoving, onPositioned)

/** Moves the camera to the selected location, if there is one. */
fun MapStateEffect(state: ProfileLocationSelectionScreenState, mapViewState: MapViewportState) {
    state.selectedLocation?.let { point -> mapViewState.setCameraOptions { center(point) } }
}

/**
 * The place search: the query field, then the places found. Choosing one selects it (its address
 * is looked up as for a camera move) and closes the sheet.
 */
@Composable
fun SearchBottomSheetContent(viewModel: MapViewModel, uiState: ProfileLocationSelectionScreenState) {
    Column(Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
        OutlinedTextField(
            value = uiState.searchTextField,
            onValueChange = viewModel::updateSearchText,
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        )
        if (uiState.searching) LinearProgressIndicator(Modifier.fillMaxWidth().padding(16.dp))
        val places = uiState.geocodingViewEntity?.features.orEmpty()
        LazyColumn {
            itemsIndexed(places) { index, place ->
                MapScreenUi.ListItemRow(place, index == places.lastIndex) {
                    val coordinate = it.coordinateInformationViewEntity
                    viewModel.onMapCenterChanged(Point.fromLngLat(coordinate.longitude, coordinate.latitude), false, null)
                    viewModel.hideSearchBottomSheet()
                }
            }
        }
    }
}
