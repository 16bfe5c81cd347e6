package app.ui3

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A full-area loading state: a spinning progress indicator centred in [modifier]'s area, over the
 * dimmed overlay background when [showBackground].
 */
@Composable
fun CircularLoading(modifier: Modifier = Modifier, showBackground: Boolean = true) {
    LottieWithProgressIndicator(
        modifier = if (showBackground) modifier.background(UiHelpers.colors().overlayBackground) else modifier,
        isPlaying = true,
    )
}
