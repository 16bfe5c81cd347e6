/*
 * Suspends while collecting the source's matrix flow, giving each value to a PaymentStateCallback
 * built with the same source and the argument 1.
 */
package app.continuation

import app.animation.AnimatableTransform
import kotlinx.coroutines.CoroutineScope

class ConfigFlowCollector(
    val source: AnimatableTransform
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val stateFlow = source.matrix
        val collector = PaymentStateCallback(source, 1)
        stateFlow.collect(collector)
    }
}
