/*
 * Style tree node for one config entry of an import. Attaching it to a parent launches a
 * StyleConfigCollector in the node's own scope, which then watches the parent's state flow.
 */
package app.style

import app.tree.StyleTreeNode
import com.mapbox.maps.MapboxMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class StyleConfigNode(
    val importId: String,
    val configName: String,
    val mapboxMap: MapboxMap,
    val scope: CoroutineScope,
) : StyleTreeNode() {
    val configFlow: MutableStateFlow<Any?> = MutableStateFlow(null)

    override fun attachTo(styleTreeNode: StyleTreeNode) {
        // Throws ClassCastException if the parent is not a MapStyleNode, so attaching fails before
        // any collector is launched.
        val mapStyleNode = styleTreeNode as MapStyleNode
        scope.launch(block = StyleConfigCollector(mapStyleNode, this))
    }

    override fun toString(): String {
        return "StyleConfigNode(importId=$importId, configName=$configName)"
    }
}
