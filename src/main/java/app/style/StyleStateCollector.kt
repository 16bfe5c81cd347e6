package app.style

import app.terrain.TerrainHolder
import kotlinx.coroutines.CoroutineScope

/** Applies terrain state each time the style data of [mapStyleNode] is loaded. */
class StyleStateCollector(
    val mapStyleNode: MapStyleNode,
    val firstHolder: TerrainHolder,
    val secondHolder: TerrainHolder,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Kind 0 reads the terrain from secondHolder and the map from mapStyleNode; this call suspends
     * for as long as stateFlow is collected.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        mapStyleNode.stateFlow.collect(StyleStateApplier(firstHolder, secondHolder, mapStyleNode, 0))
    }
}
