package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The loading animation under the name the social-profiles screen calls. */
object LoadingAnimation {
    @Composable
    fun showLottieAnimation(modifier: Modifier, isOverlay: Boolean) = MediaPickerLoading(modifier, isOverlay)
}
