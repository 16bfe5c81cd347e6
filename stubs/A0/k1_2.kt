// Stands in for an R8 outline class that the shrunk app parked in androidx.compose.material3
// (package A0): static helpers R8 cut out of inlined code. Each hands on to the real API.
package A0

import androidx.compose.runtime.Composer

object k1_2 {
    /** Ends the current group (or node), starts replace group [key] and reads its remembered slot. */
    @JvmStatic
    fun r(key: Int, composer: Composer, isNode: Boolean): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    /** StringBuilder tail of a data class toString(): appends [value] and [suffix]. */
    @JvmStatic
    fun v(builder: StringBuilder, value: Any?, suffix: String): String =
        builder.append(value).append(suffix).toString()
}
