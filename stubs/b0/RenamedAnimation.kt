// Stands in for the R8-renamed surface of Compose animation (package b0 =
// androidx.compose.animation): transitions, their factories and the animation scopes.
package b0

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

/** EnterExitTransitionKt. */
object A_2 {
    /** fadeIn(animationSpec) with default mask (2 = initialAlpha). */
    @JvmStatic fun c(animationSpec: FiniteAnimationSpec<Float>, mask: Int): EnterTransition = fadeIn(animationSpec)

    /** fadeOut(animationSpec) with default mask (2 = targetAlpha). */
    @JvmStatic fun d(animationSpec: FiniteAnimationSpec<Float>, mask: Int): ExitTransition = fadeOut(animationSpec)
}

/** EnterTransition. */
typealias F_2 = EnterTransition

/** ExitTransition. */
typealias G_2 = ExitTransition

/** AnimatedVisibilityScope. */
typealias q_2 = AnimatedVisibilityScope

/** AnimatedContentScope. */
typealias g_2 = AnimatedContentScope
