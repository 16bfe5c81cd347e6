package app.navigation5

import androidx.compose.runtime.MutableState

/** Stores the value it is given (a banner's message, for instance) in the shared [state]. */
class StateWriter(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}
