// Stands in for an R8 outline of an inlined Compose Layout's tail that the app's code names
// app.grouping.NodeHelpers, and hands on to the real runtime API.
package app.grouping

import androidx.compose.runtime.Composer

object NodeHelpers {
    /** Ends three groups or nodes in turn. */
    @JvmStatic
    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        for (isNode in booleanArrayOf(first, second, third)) {
            if (isNode) composer.endNode() else composer.endReplaceGroup()
        }
    }
}
