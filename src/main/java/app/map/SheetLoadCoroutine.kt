package app.map

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the view model's flow and hands every value to [sheetState].
 */
class SheetLoadCoroutine(
    private val mapViewModel: MapViewModel,
    private val sheetState: (Any?) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels the handling of a value as soon as a newer one arrives, so only
        // the latest state is fully handled.
        mapViewModel.discoveryState.collectLatest(SheetEventHandler(sheetState))
    }
}
