/*
 * Composable body that passes a boolean to SearchMappers.showLottieAnimation, drawn over the color
 * scheme's background and the theme shape. It follows the Compose changed-mask protocol, so the
 * work is skipped when the boolean is unchanged and the composer allows skipping.
 */
package app.onboarding2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import theme.ColorKt;

import app.ui3.SearchMappers;
import app.ui3.UiHelpers;

public final class SwitchContentLambda implements Function3 {
    public static final SwitchContentLambda INSTANCE = new SwitchContentLambda();

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final boolean booleanValue = ((Boolean) o).booleanValue();
        int n = ((Number) o3).intValue();
        final Composer composer = (Composer) o2;
        // With bits 0x6 clear, the boolean's state is unknown, so the composer is asked: 4 means
        // changed and 2 means same.
        if ((n & 0x6) == 0x0) {
            n |= (((Composer) composer).changed(booleanValue) ? 4 : 2);
        }
        // A masked value of 0x12 means the argument is unchanged and bit 0x1 (force) is clear;
        // only then may the group be skipped.
        if ((n & 0x13) == 0x12) {
            final Composer composerImpl = (Composer) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // (n << 6) & 0x380 moves the boolean's three-bit state from bits 1-3 into bits 7-9, its
        // slot as the third argument. Example: n = 4 gives 256, which is 0x100.
        SearchMappers.showLottieAnimation(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c, UiHelpers.createColorScheme().background, ColorKt.shape), 0.0f, booleanValue, composer, (n << 6) & 0x380, 2);
        return Unit.INSTANCE;
    }
}
