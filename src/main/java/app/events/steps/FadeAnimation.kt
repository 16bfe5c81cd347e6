package app.events.steps

import app.payment.AnimatedView
import app.payment.alpha
import kotlinx.coroutines.delay

/**
 * Sets the alpha of two views one after the other, after short delays.
 *
 * @param primaryView The [AnimatedView] whose alpha is set to 1f after 500 ms.
 * @param secondaryView The [AnimatedView] whose alpha is set to 0.5f 200 ms later.
 */
suspend fun FadeAnimation(
    primaryView: AnimatedView,
    secondaryView: AnimatedView
) {
    // Total 700 ms: primary becomes fully opaque at 500 ms, secondary half transparent at 700 ms.
    delay(500)
    primaryView.alpha = 1f
    delay(200)
    secondaryView.alpha = 0.5f
}
