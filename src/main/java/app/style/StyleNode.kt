/*
 * Style tree node that wraps either a layer position or a slot name, with kind recording which
 * constructor built it. Attaching only checks the parent's type. Detaching and releasing both
 * release every child in turn, and toString names the node by its kind.
 */
package app.style

import app.tree.StyleTreeNode
import com.mapbox.maps.LayerPosition
import java.io.Serializable

/** Style node for either a layer position (kind 0) or a slot name (kind 1). */
class StyleNode : StyleTreeNode {
    /**
     * 0 from the LayerPosition constructor and 1 from the slot-name constructor; the other methods
     * branch on it.
     */
    val kind: Int
    val value: Serializable

    constructor(layerPosition: LayerPosition) : super() {
        kind = 0
        value = layerPosition
    }

    constructor(slotName: String) : super() {
        kind = 1
        value = slotName
    }

    override fun attachTo(styleTreeNode: StyleTreeNode) {
        when (kind) {
            // Both branches only cast, so attaching to anything but a MapStyleNode throws
            // ClassCastException, and otherwise it changes nothing.
            0 -> styleTreeNode as MapStyleNode
            else -> styleTreeNode as MapStyleNode
        }
    }

    override fun detachFrom(styleTreeNode: StyleTreeNode) {
        when (kind) {
            // Both kinds release children identically, and the parent itself is left untouched.
            0 -> for (child in children) {
                child.release()
            }
            else -> for (child in children) {
                child.release()
            }
        }
    }

    override fun release() {
        when (kind) {
            0 -> for (child in children) {
                child.release()
            }
            else -> for (child in children) {
                child.release()
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            0 -> "StyleLayerPositionNode(layerPosition=" + (value as LayerPosition) + ")"
            else -> "StyleSlotNode(slotName=" + (value as String) + ")"
        }
    }
}
