/*
 * Maps the pager's current page to the MapTabType with that index and passes it to the view model.
 */
package app.map

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import org.lannera.viwin.data.solmeNia.map.events.MapTabType

/**
 * Selects the map tab matching the pager's current page.
 */
class SelectMapTabCoroutine(
    private val mapViewModel: MapViewModel,
    private val scrollState: PagerState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // If no entry's index equals currentPage, !! throws NullPointerException and setTabType is
        // not called.
        val type = MapTabType.entries.firstOrNull { it.index == scrollState.currentPage }!!
        mapViewModel.setTabType(type)
    }
}
