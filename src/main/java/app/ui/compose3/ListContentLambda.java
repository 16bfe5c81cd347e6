/*
 * Compose content lambda that draws a list: invoke passes items, spacing, the Composer and
 * D0.e_2.d0(1) to ComposeHelpers.drawList, then returns Unit.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
    public final List items;
    public final float spacing;

    public ListContentLambda(List items, float spacing, int changed) {
        this.items = items;
        this.spacing = spacing;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        // invoke expects a Composer first and a Number second; any other type throws
        // ClassCastException.
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        int baseKey = D0.e_2.d0(1);
        ComposeHelpers.drawList(items, spacing, composer, baseKey);
        return Unit.INSTANCE;
    }
}
