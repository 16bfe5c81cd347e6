package app.credentials

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.StateFlow

// Producer that copies every value of `stateFlow` into the produced state.
class FlowLambda<T>(val stateFlow: StateFlow<T>) : suspend (ProduceStateScope<T>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<T>): Nothing {
        // collect returns Nothing, so this only ends when the producing coroutine is cancelled.
        stateFlow.collect { scope.value = it }
    }
}
