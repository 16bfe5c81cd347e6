/*
 * Passes a value rising from 0 to 1 to css.R every 10 ms, then calls startAllImages(true), and
 * passes 0 again when a later cover exists.
 */
package app.events.details

import D0.i0_2
import app.events.screens.EventDetailScreenState
import kotlinx.coroutines.delay
import D0.R

internal suspend fun ProgressAnimationCoroutine(startAllImages: (Boolean) -> Unit, vm: EventDetailScreenState, css: i0_2) {


  // Advance the progress from 0 to 1 in 300 steps of 10 ms each
  for(progress in (0..300)) {

      // 0..300 is inclusive, so 301 values are passed, ending at exactly 1f.
      val progress = progress.toFloat()/ 300
      css.R(progress)
      delay(10)

  }
    startAllImages(true)
    // On the last cover the value stays at 1f.
    if (vm.currentShowingCoverIndex < vm.maximumCoverIndex) {
        css.R(0f)
    }
    return
}
