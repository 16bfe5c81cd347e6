/*
 * Slides the emoji field into or out of view to match the screen state: the flag is copied first,
 * then the offset animates over 500 ms to 0 when shown or to -200 when hidden.
 */
package app.search.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import app.state2.AddHobbyScreenState

class SlideInAnimationEffect(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val uiState: MutableState<AddHobbyScreenState>,
    private val offsetState: MutableState<Boolean>,
) {
    suspend fun invoke() {
        offsetState.value = uiState.value.emojiEditTextShouldBeVisible
        // animateTo suspends until the target is reached or the animation is interrupted.
        animatable.animateTo(
            if (uiState.value.emojiEditTextShouldBeVisible) 0.0f else -200f,
            animationSpec = tween(durationMillis = 500),
        )
    }
}
