// Stands in for R8 outline helpers of an inlined Compose Layout that the app's code names
// groups.CompositionHelpers, and hands each call on to the real runtime API.
@file:Suppress("UNCHECKED_CAST")

package groups

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater

object CompositionHelpers {
    /** Runs the modifier materializer [content] on [updater], then starts the content group [key]. */
    @JvmStatic
    fun startContent(changed: Int, content: Any, updater: SkippableUpdater<*>, composer: Composer, key: Int) {
        (content as Function3<Any?, Composer, Int, Any?>).invoke(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }

    /** Ends four groups or nodes in turn: the content group, the layout node and its outer groups. */
    @JvmStatic
    fun endContent(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        for (isNode in booleanArrayOf(first, second, third, fourth)) {
            if (isNode) composer.endNode() else composer.endReplaceGroup()
        }
    }
}
