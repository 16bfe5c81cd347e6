/*
 * Fills progressView from 0 to 1 in 301 steps about 10 ms apart, then calls onComplete and rewinds
 * the bar only when state has a later cover.
 */
package app.profile3

import app.payment.AnimatedView
import app.payment.setProgress
import app.ui2.OthersProfileHomeState
import kotlinx.coroutines.delay

suspend fun progressCoroutine(onComplete: (Boolean) -> Unit, state: OthersProfileHomeState, progressView: AnimatedView) {
    for (x in 0..300) {
        progressView.setProgress((x.toFloat()) / 300f)
        delay(10)
    }
    onComplete(true)
    if (state.currentShowingCoverIndex < state.maximumCoverIndex) {
        progressView.setProgress(0f)
    }
}
