// Stands in for the R8-renamed surface of kotlinx.coroutines.flow (renamed to package Ed) and
// hands on to it.
package Ed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

/** kotlinx.coroutines.flow.StateFlow, used raw. */
typealias l0_2 = kotlinx.coroutines.flow.StateFlow<Any?>

/** kotlinx.coroutines.flow.MutableStateFlow, used raw. */
typealias n0_2 = kotlinx.coroutines.flow.MutableStateFlow<Any?>

/** The merged kotlinx.coroutines.flow facade (StateFlowKt, FlowKt). */
object m_2 {
    /** MutableStateFlow(value). */
    fun <T> c(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    /** flow.collectLatest(action): action is a suspend (T) -> Unit. */
    @Suppress("UNCHECKED_CAST")
    suspend fun i(flow: Flow<*>, action: Any) =
        flow.collectLatest(action as suspend (Any?) -> Unit)
}
