package app.profile3;

import functions.ActionFunction;
import stdlib.Unit;

/**
 * Runs exactly one of three actions, and the first true flag wins.
 */
public final class ConditionalAction implements ActionFunction {
    public final boolean value1;
    public final ActionFunction ifValue1;
    public final boolean value2;
    public final ActionFunction ifValue2;
    public final ActionFunction otherwise;

    public ConditionalAction(boolean value1,
                             ActionFunction ifValue1,
                             boolean value2,
                             ActionFunction ifValue2,
                             ActionFunction otherwise) {
        this.value1 = value1;
        this.ifValue1 = ifValue1;
        this.value2 = value2;
        this.ifValue2 = ifValue2;
        this.otherwise = otherwise;
    }

    @Override
    public final Object invoke() {
        // value1 is checked first, so when both flags are true only ifValue1 runs.
        if (value1) {
            ifValue1.invoke();
        } else if (value2) {
            ifValue2.invoke();
        } else {
            otherwise.invoke();
        }
        // The chosen action's result is dropped, so this always returns Unit.
        return Unit.INSTANCE;
    }
}
