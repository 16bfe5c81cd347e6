/*
 * Fills the screen with a playing Lottie animation and progress indicator over an overlay-coloured
 * background, with pointer input handled by screenEffectLambda.
 */
package app.navigation5

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import app.ui3.LottieWithProgressIndicator
import app.ui3.UiHelpers

@Composable
fun AnimatedVisibilityScope.AnimatedVisibilityContent() {
    // Keying pointerInput on Unit keeps the same handler running across recompositions instead of
    // restarting it.
    val effectModifier = Modifier.fillMaxSize().pointerInput(Unit, PointerInputScope::screenEffectLambda)
    LottieWithProgressIndicator(
        modifier = effectModifier.background(color = UiHelpers.createColorScheme().overlayBackground),
        isPlaying = true
    )
}
