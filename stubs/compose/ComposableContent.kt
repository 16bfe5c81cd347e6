// Stands in for Compose runtime's composable lambda under the name the shrunk code gave it
// (ComposableLambdaImpl, package compose) and hands on to it.
package compose

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** ComposableLambdaImpl. */
typealias ComposableContent = ComposableLambda

/**
 * ComposableLambdaImpl(key, block, tracked): a composable lambda that is not remembered. A block that
 * already is one is handed back: wrapped, it would be called as a two-argument function.
 */
fun ComposableContent(key: Int, block: Any, tracked: Boolean): ComposableLambda =
    block as? ComposableLambda ?: composableLambdaInstance(key, tracked, block)
