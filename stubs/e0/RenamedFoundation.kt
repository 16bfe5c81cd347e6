// Stands in for the R8-renamed surface of Jetpack Compose foundation (package e0 =
// androidx.compose.foundation). a_2 is an R8 outline class: small static helpers that R8 cut
// out of inlined Compose code (group ends and starts, Layout's materializer call, LazyListScope.item,
// ColumnScope.weight, a string concat). Each does what its call sites need through the real API.
package e0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

/**
 * Runs a composable body on an explicit composer, as compiled code does (`$changed` = 1 forces it
 * to run). Shared by the renamed-Compose stand-ins in stubs/.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> composeWith(composer: Composer, body: @Composable () -> T): T =
    (body as (Composer, Int) -> T).invoke(composer, 1)

/** Ends a group the way ComposerImpl.end(isNode) does. */
internal fun Composer.endGroup(isNode: Boolean) {
    if (isNode) endNode() else endReplaceGroup()
}

object a_2 {
    /** Runs Layout's materialized-modifier updater, then opens the content group [key]. */
    @JvmStatic fun A(changed: Int, materializer: Any?, updater: Any?, composer: Composer, key: Int) {
        @Suppress("UNCHECKED_CAST")
        (materializer as Function3<Any?, Composer, Int, Unit>).invoke(updater, composer, changed)
        @Suppress("DEPRECATION")
        composer.startReplaceableGroup(key)
    }

    /** Closes four groups in order; each flag tells whether that group is a node. */
    @JvmStatic fun C(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        composer.endGroup(first)
        composer.endGroup(second)
        composer.endGroup(third)
        composer.endGroup(fourth)
    }

    /** Closes the current group, opens the replace group [key] and tells whether [value] changed. */
    @JvmStatic fun H(composer: Composer, isNode: Boolean, key: Int, value: Any?): Boolean {
        composer.endGroup(isNode)
        composer.startReplaceGroup(key)
        return composer.changed(value)
    }

    /** ColumnScope.weight(1f, fill = true). */
    @JvmStatic fun I(modifier: Modifier): Modifier = with(i0.u_2) { modifier.weight(1f, true) }

    /** LazyListScope.item(key, content) with default mask (1 = key, 2 = contentType). */
    @JvmStatic fun l(scope: LazyListScope, key: Any?, content: Any, mask: Int) {
        @Suppress("UNCHECKED_CAST")
        scope.item(if (mask and 1 != 0) null else key, null, content as @Composable LazyItemScope.() -> Unit)
    }

    /** LazyListScope.item(content) with key and contentType left to their defaults. */
    @JvmStatic fun n(scope: LazyListScope, mask: Int, content: Any) {
        @Suppress("UNCHECKED_CAST")
        scope.item(null, null, content as @Composable LazyItemScope.() -> Unit)
    }

    /** Closes the current group, opens the replace group [key] and reads [state]. */
    @JvmStatic fun r(composer: Composer, isNode: Boolean, key: Int, state: State<*>): Any? {
        composer.endGroup(isNode)
        composer.startReplaceGroup(key)
        return state.value
    }

    /** String concatenation outline. */
    @JvmStatic fun t(prefix: String, value: Any?, suffix: String): String = prefix + value + suffix
}
