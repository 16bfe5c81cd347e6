package app.style

import app.flow.ValueFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/** Waits for the first config value of [styleConfigNode] and passes it to [callback]. */
class StyleValueCollector(
    val styleConfigNode: StyleConfigNode,
    val callback: (Any?) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // first() suspends until a value arrives and then stops collecting, so callback runs at
        // most once, or never if the scope is cancelled first.
        val value = ValueFlow(styleConfigNode.configFlow, 0).first()
        callback.invoke(value)
    }
}
