/*
 * Turns a three-argument Kotlin function call into a sign-in error event. invoke unboxes three
 * Integers, builds a ResourceError from them in argument order, passes it to the view model's
 * onEvent and returns Unit. Every switch branch does the same work, so kind does not change the
 * outcome.
 */
package app.actions2;

import kotlin.Unit;

import login.state.ResourceError;

import kotlin.jvm.functions.Function3;

public final class IntTripleListenerAdapter implements Function3 {

    public final int kind;
    public final SignInViewModel listener;

    public IntTripleListenerAdapter(SignInViewModel listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int kind = this.kind;
        // Each argument must be a non-null Integer, or a cast or unboxing exception is thrown
        // before onEvent runs.
        int firstValue = ((Integer)first).intValue();
        int secondValue = ((Integer)second).intValue();
        int thirdValue = ((Integer)third).intValue();

        switch(kind) {
            case 0: {
                ResourceError error = new ResourceError(firstValue, secondValue, thirdValue);
                this.listener.onEvent(error);
                break;
            }
            case 1: {
                ResourceError error = new ResourceError(firstValue, secondValue, thirdValue);
                this.listener.onEvent(error);
                break;
            }
            default: {
                ResourceError error = new ResourceError(firstValue, secondValue, thirdValue);
                this.listener.onEvent(error);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
