package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A full-area loading state: a spinning progress indicator centred in [modifier]'s area, over the
 * dimmed overlay background when [showBackground].
 */
@Composable
fun CircularLoading(modifier: Modifier = Modifier, showBackground: Boolean = true) {
    Box(
        modifier = if (showBackground) modifier.background(UiHelpers.colors().overlayBackground) else modifier,
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(48.dp),
            color = UiHelpers.colors().accent,
            trackColor = UiHelpers.colors().track,
        )
    }
}
