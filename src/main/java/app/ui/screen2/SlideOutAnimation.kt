/*
 * Shows or hides the close-account field the same way, driven by
 * closeAccountEditTextShouldBeVisible.
 */
package app.ui.screen2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import app.dialog2.SettingHomeScreenState

class SlideOutAnimation(
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>,
    private val stateFlow: MutableState<SettingHomeScreenState>,
    private val visibleState: MutableState<Boolean>
) {

    internal suspend operator fun invoke() {

        val show = stateFlow.value.closeAccountEditTextShouldBeVisible

        visibleState.value = show

        // When hiding from 0, the value moves to -200 over 500 ms. A call made mid-slide restarts
        // from the current value.
        offsetAnimatable.animateTo(
            targetValue = when (show) {

                true -> {

                    0f
                }

                else -> {

                    -200f
                }
            },
            animationSpec = tween(durationMillis = 500)
        )
    }
}
