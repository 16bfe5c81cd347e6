/*
 * Zero-argument lambda that builds a StyleNode (the slot-name constructor, so kind 1) when kind is
 * 0, and otherwise a SlotSettings.
 */
package app.style

import app.model.SlotSettings
import kotlin.jvm.internal.Lambda

class StyleNodeFactory(val name: String, val kind: Int) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> StyleNode(name)
            else -> SlotSettings(name)
        }
    }
}
