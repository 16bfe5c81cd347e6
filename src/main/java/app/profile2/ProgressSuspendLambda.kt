/*
 * Animates a progress value from 0 to 1 over 301 steps 10 ms apart, about three seconds, then
 * reports completion and rewinds to 0 unless the last cover is showing.
 */
package app.profile2

import androidx.compose.runtime.MutableFloatState
import app.ui.state3.ProfileHomeState
import kotlinx.coroutines.delay

internal suspend fun runProgress(state: MutableFloatState, completed: (Boolean) -> Unit, appContext: ProfileHomeState) {
    // Fills the progress in 300 steps, 10 ms apart
    val progressDelay = 10L
    val lastIndex: Int = 300L.toInt()
    var i: Int = 0
    while (i <= lastIndex) {
        state.floatValue = (i.toFloat()) / lastIndex
        delay(progressDelay)
        if (i == lastIndex) break
        i++
    }
    completed(true)
    if (appContext.currentShowingCoverIndex < appContext.maximumCoverIndex) {
        state.floatValue = 0f
    }
}
