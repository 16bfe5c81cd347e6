// Stands in for an R8 outline of Compose runtime boilerplate that the app's code names
// grouping.StateGroups, and hands on to the real runtime API.
package grouping

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

object StateGroups {
    /** Ends the current group (or node), starts replace group [key] and reads [state]. */
    @JvmStatic
    fun readInNewGroup(composer: Composer, isNode: Boolean, key: Int, state: State<*>): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return state.value
    }
}
