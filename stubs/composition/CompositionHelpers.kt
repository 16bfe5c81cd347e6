// Stands in for R8 outline helpers of Compose runtime boilerplate that the app's code names
// composition.CompositionHelpers, and hands each call on to the real API.
@file:Suppress("UNCHECKED_CAST")

package composition

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

object CompositionHelpers {
    /** Ends the current group (or node), starts replace group [key] and reads [state]. */
    @JvmStatic
    fun restartAndRead(composer: Composer, isNode: Boolean, key: Int, state: State<*>): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return state.value
    }

    /** LazyListScope.item(key, content = content) with the default contentType. */
    @JvmStatic
    fun item(scope: LazyListScope, key: Any?, content: Any, mask: Int) {
        scope.item(if (mask and 1 != 0) null else key, null, content as @Composable LazyItemScope.() -> Unit)
    }
}
