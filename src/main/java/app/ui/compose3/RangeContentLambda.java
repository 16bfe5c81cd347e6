/*
 * Follows the same pattern as ListContentLambda for a range. invoke passes the stored Modifier and
 * both long offsets, together with the Composer and D0.e_2.d0(1), to ComposeHelpers.drawRange.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RangeContentLambda implements Function2 {
    public final Modifier content;
    public final long startOffset;
    public final long endOffset;

    public RangeContentLambda(Modifier content, long startOffset, long endOffset, int changed) {
        this.content = content;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        // The first argument must be a Composer and the second a Number; otherwise
        // ClassCastException is thrown.
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        int baseKey = D0.e_2.d0(1);
        ComposeHelpers.drawRange(content, startOffset, endOffset, composer, baseKey);
        return Unit.INSTANCE;
    }
}
