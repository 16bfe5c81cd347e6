/*
 * Centres the map camera on the screen state's selected location by building CameraOptions that
 * set only the center and handing them, wrapped as e0.d_2(21, options), to search.a.h. When no
 * location is selected, nothing happens.
 */
package app.map.points

import app.eventlocation.EventLocationSelectionScreenState
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import D0.h

suspend fun CameraCenter(state: D0.f0_2<EventLocationSelectionScreenState>, search: o7.h_2) {
    val point: Point? = state.value.selectedLocation
    if (point != null) {
        val builder: CameraOptions.Builder = CameraOptions.Builder()
        builder.center(point)
        val options: CameraOptions = builder.build()
        search.a.h(e0.d_2(21, options))
    }
}
