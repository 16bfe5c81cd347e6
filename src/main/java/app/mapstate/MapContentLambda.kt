/*
 * Re-invokes a MapGesturesController composable with the captured map and changed value; variant 0
 * targets MapGesturesContent, and any other value targets applyGesturesPlugin.
 */
package app.mapstate

import com.mapbox.maps.MapboxMap
import kotlin.jvm.internal.Lambda

/** Restart lambda that re-invokes one of the controller's composable functions. */
class MapContentLambda(
    val controller: MapGesturesController,
    val mapboxMap: MapboxMap,
    val changed: Int,
    val variant: Int,
) : Lambda<Any>(2),
    Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as D0.n_2
        // The lowest bit is always set, so changed 6 becomes 7 and 7 stays 7.
        val flags = changed or 0x1
        when (variant) {
            0 -> controller.MapGesturesContent(mapboxMap, composer, flags)

            else -> controller.applyGesturesPlugin(mapboxMap, composer, flags)
        }

        return Unit
    }
}
