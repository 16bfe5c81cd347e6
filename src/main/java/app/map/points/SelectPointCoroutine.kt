/*
 * Starts reverse geocoding for the point through launchInContext, then suspends while collecting
 * view-model events with a handler built from the showError and toast callbacks.
 */
package app.map.points

import com.mapbox.geojson.Point
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.EmptyCoroutineContext

suspend fun MapSearchViewModel.SelectPoint(point: Point?, showError: (Any?) -> Unit, toast: (Any?) -> Unit) {
    launchInContext(EmptyCoroutineContext) { ReverseGeocode(point) }
    events.collectLatest(ActionLambda(showError, toast))
}
