package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The loading animation: in the compiled form the event list calls (size defaulted, mask bit 1), and as the location screen calls it. */
object SearchMappers {
    @Composable
    fun showLottieAnimation(modifier: Modifier, isLocationSet: Boolean) = LoadingAnimation.showLottieAnimation(modifier, isLocationSet)

    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun showLottieAnimation(modifier: Modifier, animationProgress: Float, isLocationSet: Boolean) =
        LoadingAnimation.showLottieAnimation(modifier, isLocationSet)

    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun showLottieAnimation(modifier: Modifier, size: Float, isOverlay: Boolean, composer: Composer, changed: Int, mask: Int) {
        val body: @Composable () -> Unit = { LoadingAnimation.showLottieAnimation(modifier, isOverlay) }
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
