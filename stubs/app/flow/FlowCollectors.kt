// Stands in for the R8 outlines of kotlinx.coroutines.flow that the app's code calls as
// app.flow.FlowCollectors (building a state flow, collecting the latest value); hands on to
// kotlinx.coroutines.
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

object FlowCollectors {
    fun <T> mutableStateFlow(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    suspend fun <T> collectLatest(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collectLatest(action)
}
