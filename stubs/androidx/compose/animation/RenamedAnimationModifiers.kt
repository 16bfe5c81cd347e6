// Stands in for R8-renamed AnimationModifierKt (Compose animation), which kept its real package,
// and hands on to it. (AnimatedVisibilityKt, a_2, is the Java class beside this file.)
package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize

object b_2 {
    /** animateContentSize(animationSpec) with default mask (1 = animationSpec, 2 = finishedListener). */
    @JvmStatic fun a(modifier: Modifier, animationSpec: FiniteAnimationSpec<IntSize>?, mask: Int): Modifier =
        if (mask and 1 != 0 || animationSpec == null) modifier.animateContentSize()
        else modifier.animateContentSize(animationSpec)
}
