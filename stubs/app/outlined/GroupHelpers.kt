// Stands in for an R8 outline class that the app's code names app.outlined.GroupHelpers: static
// helpers R8 cut out of inlined code (an inlined Compose Layout's content start, a group switch
// that reads a state, a string concat).
// Each hands on to the real API.
@file:Suppress("UNCHECKED_CAST")

package app.outlined

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State

object GroupHelpers {
    /** Runs the modifier materializer [content] on [updater], then starts the content group [key]. */
    @JvmStatic
    fun invokeSkippable(changed: Int, content: Any, updater: SkippableUpdater<*>, composer: Composer, key: Int) {
        (content as Function3<Any?, Composer, Int, Any?>).invoke(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }

    /** Ends the current group (or node), starts replace group [key] and reads [state]. */
    @JvmStatic
    fun endAndRead(composer: Composer, isNode: Boolean, key: Int, state: State<*>): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return state.value
    }

    /** prefix + value + suffix. */
    @JvmStatic
    fun concat(prefix: String, value: Any?, suffix: String): String = prefix + value + suffix
}
