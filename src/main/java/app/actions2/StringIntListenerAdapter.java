/*
 * Adapts a two-argument Kotlin function call into a ServerError event. invoke casts the first
 * argument to String, unboxes the second as the code, and hands new ServerError(message, code) to
 * the view model's onEvent. All branches of the kind switch are identical.
 */
package app.actions2;

import kotlin.Unit;

import login.state.ServerError;

import kotlin.jvm.functions.Function2;

public final class StringIntListenerAdapter implements Function2 {

    public final int kind;
    public final SignInViewModel listener;

    public StringIntListenerAdapter(SignInViewModel listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object message, Object value) {
        int kind = this.kind;
        String messageString = (String)message;
        // A null or non-Integer second argument throws here, so no event is sent.
        int code = ((Integer)value).intValue();

        switch(kind) {
            case 0: {
                ServerError err = new ServerError(messageString, code);
                this.listener.onEvent(err);
                break;
            }
            case 1: {
                ServerError err = new ServerError(messageString, code);
                this.listener.onEvent(err);
                break;
            }
            default: {
                ServerError err = new ServerError(messageString, code);
                this.listener.onEvent(err);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
