/*
 * Shows or hides the connect field by copying its visibility flag from state and sliding the
 * Animatable to 0 when shown or to -200 when hidden.
 */
package app.ui.screen2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import app.dialog2.SettingHomeScreenState

class SlideInAnimation(
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>,
    private val stateFlow: MutableState<SettingHomeScreenState>,
    private val visibleState: MutableState<Boolean>
) {

    internal suspend operator fun invoke() {

        val show = stateFlow.value.stripeConnectEditTextShouldBeVisible

        // Visibility flips before the slide. animateTo suspends for the 500 ms tween, or until
        // another animateTo on the same Animatable cancels it.
        visibleState.value = show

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
