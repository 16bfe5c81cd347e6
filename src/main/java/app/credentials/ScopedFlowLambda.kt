@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.credentials

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.ProduceStateScopeImpl
import kotlinx.coroutines.CoroutineScope

// Runs `producer` on a scope that writes into `result` and uses the calling coroutine's context.
class ScopedFlowLambda<T>(
    val producer: suspend ProduceStateScope<T>.() -> Unit,
    val result: MutableState<T>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Writes from the producer land in `result`. Using the caller's context means cancelling
        // that coroutine also stops the producer.
        ProduceStateScopeImpl(result, scope.coroutineContext).producer()
    }
}
