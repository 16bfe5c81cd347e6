/*
 * Clears loadingState to null after 500 ms; isLoading is read once, before waiting, and true skips
 * it.
 */
package app.navigation5

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun resetFlagAfterDelay(isLoading: MutableState<Boolean>, loadingState: MutableState<Boolean?>) {
    if (isLoading.value) return
    delay(500L)
    loadingState.value = null
}
