package app.onboarding2

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import slides.SlideState

/**
 * Fills [progress] from 0 to 1 in 300 steps of 10 ms, then moves to the next slide without
 * wrapping around. The bar is reset unless the last slide is shown.
 */
internal fun animateSlideProgress(
    viewModel: OnboardingViewModel,
    slide: SlideState,
    progress: MutableFloatState
): suspend CoroutineScope.() -> Unit = {
    val steps = 300L.toInt()
    val stepDelay = 10L
    for (step in 0..steps) {
        // The range 0..steps is inclusive, so 301 values are set and the bar ends exactly at 1f;
        // step 150 gives 0.5.
        progress.floatValue = step.toFloat() / steps
        delay(stepDelay)
    }
    viewModel.advance(true)
    if (slide.currentIndex < slide.maximumIndex) {
        progress.floatValue = 0f
    }
}
