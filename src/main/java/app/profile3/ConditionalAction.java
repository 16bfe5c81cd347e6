/*
 * Runs exactly one of three stored actions when invoked, choosing by two flags fixed at
 * construction, and always returns Unit.
 */
package app.profile3;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ConditionalAction implements Function0 {
    public final boolean value1;
    public final Function0 ifValue1;
    public final boolean value2;
    public final Function0 ifValue2;
    public final Function0 otherwise;

    public ConditionalAction(boolean value1,
                             Function0 ifValue1,
                             boolean value2,
                             Function0 ifValue2,
                             Function0 otherwise) {
        this.value1 = value1;
        this.ifValue1 = ifValue1;
        this.value2 = value2;
        this.ifValue2 = ifValue2;
        this.otherwise = otherwise;
    }

    @Override
    public final Object invoke() {
        // value1 is checked first, so with both flags true only ifValue1 runs; otherwise is
        // reached only when both flags are false.
        if (value1) {
            ifValue1.invoke();
        } else if (value2) {
            ifValue2.invoke();
        } else {
            otherwise.invoke();
        }
        return Unit.INSTANCE;
    }
}
