/*
 * Composable callback that takes a Composer as its first argument and renders the held ViewState
 * with Providers.applyPrimary when variant is 0, or Providers.applySecondary for any other
 * variant, each with flags from updateChangedFlags(1).
 */
package app.selection;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import runtime.RecomposeScopeImplKt;

public final class ActionInvoker implements Function2 {
    public final int variant;
    public final ViewState state;

    /**
     * The middle int argument is accepted but not stored.
     */
    public ActionInvoker(ViewState state, int i, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        Composer composer = (Composer) object0;
        switch (this.variant) {
            case 0: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                Providers.applyPrimary(this.state, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                Providers.applySecondary(this.state, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
