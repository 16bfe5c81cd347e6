/*
 * Function0 that reads the current value of state and returns it boxed as a Float. Every case, the
 * default included, does the same conversion, so kind never changes the result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

public final class FloatStateLambda implements Function0 {
    public final int kind;
    public final State state;

    public FloatStateLambda(State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            // The value must be a Number or the cast throws ClassCastException; an Integer 3
            // becomes 3.0f.
            case 0 -> Float.valueOf(((Number)this.state.getValue()).floatValue());
            case 1 -> Float.valueOf(((Number)this.state.getValue()).floatValue());
            case 2 -> Float.valueOf(((Number)this.state.getValue()).floatValue());
            case 3 -> Float.valueOf(((Number)this.state.getValue()).floatValue());
            default -> Float.valueOf(((Number)this.state.getValue()).floatValue());
        };
    }
}
