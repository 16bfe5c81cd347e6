// Stands in for R8-renamed AnimationModifierKt (Compose animation), which kept its real package,
// and hands on to it.
package androidx.compose.animation;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.Modifier;

public final class b_2 {
    private b_2() {
    }

    /** animateContentSize(animationSpec) with default mask (1 = animationSpec, 2 = finishedListener). */
    public static Modifier a(Modifier modifier, FiniteAnimationSpec<?> animationSpec, int mask) {
        return AnimationModifierKt.animateContentSize$default(modifier, animationSpec, null, mask | 2, null);
    }
}
