// Stands in for R8-renamed SwitchKt (Compose Material3), which kept its real package
// (androidx.compose.material3): the thumb's animation specs, `f` while pressed (snap) and `g`
// otherwise (a 100 ms tween), as the Switch's thumb node uses them.
package androidx.compose.material3

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SnapSpec
import androidx.compose.animation.core.TweenSpec

object d_2 {
    @JvmField val f: AnimationSpec<Float> = SnapSpec()
    @JvmField val g: AnimationSpec<Float> = TweenSpec(durationMillis = 100)
}
