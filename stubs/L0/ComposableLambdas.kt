// Stands in for the R8-renamed surface of Jetpack Compose runtime internals
// (androidx.compose.runtime.internal, package L0 in the shrunk app) and hands on to it.
// ComposableLambdaImpl is internal: its renamed name is the public ComposableLambda interface, and
// its constructor (R8 put the block before the tracked flag) is the function below.
package L0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** ComposableLambdaImpl. */
typealias c_2 = ComposableLambda

/** ComposableLambdaImpl(key, block, tracked): a composable lambda that is not remembered. */
fun c_2(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)
