package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A screen's loading animation over [modifier]'s area: in its centre when [isCentered], else near
 * its top.
 */
@Composable
fun showLottieAnimation(modifier: Modifier, isCentered: Boolean) {
    Box(modifier = modifier, contentAlignment = if (isCentered) Alignment.Center else Alignment.TopCenter) {
        LottieWithProgressIndicator(
            modifier = if (isCentered) Modifier else Modifier.padding(top = 120.dp),
            isPlaying = true
        )
    }
}

/** A screen's loading indicator over [modifier]'s area; [isDialog] shows it in a dialog-sized box. */
@Composable
fun LoadingIndicator(modifier: Modifier, isDialog: Boolean) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        LottieWithProgressIndicator(
            modifier = if (isDialog) Modifier.size(120.dp) else Modifier,
            isPlaying = true
        )
    }
}
