// Stands in for the R8-renamed surface of Compose animation-core (package c0 =
// androidx.compose.animation.core): tween and the easing constants.
package c0

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.generateDecayAnimationSpec

/** AnimationSpecKt. */
object e_2 {
    /** tween(durationMillis, delayMillis, easing) with default mask (2 = delay, 4 = easing). */
    @JvmStatic fun <T> t(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<T> =
        tween(
            durationMillis,
            if (mask and 2 != 0) 0 else delayMillis,
            if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing
        )
}

/** EasingKt; `a` is FastOutSlowInEasing. */
object C_2 {
    @JvmField val a: Easing = FastOutSlowInEasing
}

/** FiniteAnimationSpec, as animateTo-style helpers take it. */
typealias D0_2 = FiniteAnimationSpec<Float>

/** DecayAnimationSpecImpl (internal): the public DecayAnimationSpec over Float it implements. */
typealias x_2 = androidx.compose.animation.core.DecayAnimationSpec<Float>

/** DecayAnimationSpecImpl(floatDecaySpec): the decay spec generated from a Float decay spec. */
fun x_2(floatDecaySpec: androidx.compose.animation.core.FloatDecayAnimationSpec): androidx.compose.animation.core.DecayAnimationSpec<Float> =
    floatDecaySpec.generateDecayAnimationSpec()
