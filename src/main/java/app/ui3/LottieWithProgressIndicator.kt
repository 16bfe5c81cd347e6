/*
 * Draws the app's loading spinner: a 48dp circular progress indicator in UiHelpers' accent and
 * track colours, centred in the caller's area.
 */
package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The loading overlay: [modifier]'s area with a spinning progress indicator in its centre while
 * [isPlaying].
 */
@Composable
fun LottieWithProgressIndicator(modifier: Modifier, isPlaying: Boolean) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // When isPlaying is false the box still takes the modifier's space but draws nothing.
        if (isPlaying) {
            CircularProgressIndicator(
                modifier = Modifier.size(48.dp),
                color = UiHelpers.colors().accent,
                trackColor = UiHelpers.colors().track,
            )
        }
    }
}
