// Stands in for the R8-renamed surface of Jetpack Compose UI's node package (androidx.compose.ui.node:
// ComposeUiNode.Companion, DelegatableNodeKt) and two R8 outlines placed in it; hands on to the real library.
// ComposeUiNode is @PublishedApi internal, so its Companion (j) is the Java class beside this file.
package o1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf

/** androidx.compose.ui.node.DelegatableNodeKt / CompositionLocalConsumerModifierNodeKt. */
object f_2 {
    /** currentValueOf(node, local). */
    @JvmStatic
    fun <T> i(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = node.currentValueOf(local)
}

/** R8 outlines. */
object w_2 {
    /** Hash step of generated hashCode(): ((hash + value.hashCode()) * m1 + constant) * m2. */
    @JvmStatic
    fun f(hash: Int, value: Any?, m1: Int, constant: Int, m2: Int): Int =
        ((hash + (value?.hashCode() ?: 0)) * m1 + constant) * m2

    /** The unmatched branch of a `when` inside a replace group: closes the group and gives the exception to throw. */
    @JvmStatic
    fun h(key: Int, composer: Composer, unused: Boolean): Throwable {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }
}

/** Same outline under the name some callers give it. */
object HashCodes {
    @JvmStatic
    fun combine(hash: Int, value: Any?, m1: Int, constant: Int, m2: Int): Int = w_2.f(hash, value, m1, constant, m2)
}
