/*
 * Draws map content through a chain of composables: renderMap defers to renderMapContent, which
 * runs renderMapState and requests one repaint on first composition. renderMapState refills a
 * remembered holder from the shared entries list and repaints after each refill.
 */
package app.map.compose

import N0.q_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.mapbox.maps.MapboxMap

class MapContent {
    val entries = ArrayList<Any?>()

    @Composable
    fun renderMap(mapboxMap: MapboxMap) {
        renderMapContent(mapboxMap)
    }

    @Composable
    fun renderMapContent(map: MapboxMap) {
        renderMapState(map)
        LaunchedEffect(Unit) {
            map.triggerRepaint()
        }
    }

    @Composable
    fun renderMapState(map: MapboxMap) {
        val holder = remember { q_2() }
        // Runs again whenever the contents of the entries list change.
        LaunchedEffect(entries.toList()) {
            holder.clear()
            holder.addAll(entries)
            map.triggerRepaint()
        }
    }
}
