/*
 * Holds the arguments for one of two composables and replays that call with the composer passed to
 * invoke: the first constructor sets kind 0 for PainterButton, the second kind 1 for
 * ControlledField. Each constructor stores exactly the types its kind later casts content and
 * callback to.
 */
package app.ui.button;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.ui3.ButtonComposables;

import kotlin.Unit;

import app.ui4.TextFieldComposables;
import app.ui4.TextFieldState;

public final class ButtonLayout implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Object content;
    public final boolean flag;
    public final kotlin.Function callback;
    /**
     * Passed on with its lowest bit set before d0, so 4 becomes 5; defaults goes through
     * unchanged.
     */
    public final int changed;
    public final int defaults;

    public ButtonLayout(Modifier modifier, boolean flag, androidx.compose.ui.graphics.painter.Painter painter, kotlin.jvm.functions.Function0 action, int changed, int defaults) {
        this.kind = 0;
        this.modifier = modifier;
        this.flag = flag;
        this.content = painter;
        this.callback = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ButtonLayout(Modifier modifier, TextFieldState textFieldState, boolean flag, androidx.compose.runtime.internal.ComposableLambda composableLambda, int changed, int defaults) {
        this.kind = 1;
        this.modifier = modifier;
        this.content = textFieldState;
        this.flag = flag;
        this.callback = composableLambda;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        switch (this.kind) {
            case 0:
                ButtonComposables.PainterButton(this.modifier, this.flag, (androidx.compose.ui.graphics.painter.Painter) this.content, (kotlin.jvm.functions.Function0) this.callback, (Composer) composer, D0.e_2.d0(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            // Only kind 1 reaches here, since the two constructors set kind to 0 or 1.
            default:
                TextFieldComposables.ControlledField(this.modifier, (TextFieldState) this.content, this.flag, (androidx.compose.runtime.internal.ComposableLambda) this.callback, (Composer) composer, D0.e_2.d0(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
