/*
 * Composable callback that passes a painter resource, a string resource, null and the stored color
 * to y1_2.b, or skips its group when the changed bits in the second argument equal 2 and the
 * composer allows skipping.
 */
package app.selection;

import app.ui3.IconResources;
import app.ui3.StringResources;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import A0.y1_2;

public final class ComposableContent implements Function2 {
    /**
     * Packed color value, passed unchanged to y1_2.b on every call that is not skipped.
     */
    public final long color;

    public ComposableContent(long color) {
        this.color = color;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        Composer composer = (Composer) object0;
        Composer composerImpl;
        // Skip when nothing changed and the composer allows skipping
        if ((((Number) object1).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            y1_2.b(IconResources.painterResource(2131231222, 0, composer), StringResources.stringResource(composer, 2131952593), null, this.color, composer, 0, 4);
        }
        return Unit.INSTANCE;
    }
}
