/*
 * Suspending block that collects the map style node's state flow into a NodeCollector built with 1
 * and this config node.
 */
package app.style

import app.collect.NodeCollector
import kotlinx.coroutines.CoroutineScope

class StyleConfigCollector(
    val mapStyleNode: MapStyleNode,
    val styleConfigNode: StyleConfigNode,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        mapStyleNode.stateFlow.collect(NodeCollector(1, styleConfigNode))
    }
}
