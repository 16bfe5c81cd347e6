/*
 * Collects the source's events flow, giving each event to a PaymentStateCallback built with the
 * same source and the argument 0, where ConfigFlowCollector passes 1.
 */
package app.continuation

import app.animation.AnimatableTransform
import kotlinx.coroutines.CoroutineScope

class PaymentStateCollector(
    val source: AnimatableTransform
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val stateFlow = source.events
        val collector = PaymentStateCallback(source, 0)
        stateFlow.collect(collector)
    }
}
