/*
 * Sets loadingState true, waits 3000 ms, then sets it false; skipped when isNull accepts
 * state.value.
 */
package app.navigation5

import androidx.compose.runtime.MutableState
import app.avatar.AvatarState
import utils.isNull
import kotlinx.coroutines.delay

suspend fun loadingIndicatorEffect(state: MutableState<AvatarState?>, loadingState: MutableState<Boolean?>) {

    if (isNull(state.value)) return

    loadingState.value = true
    // Cancellation during this delay leaves the flag true.
    delay(3000L)
    loadingState.value = false

}
