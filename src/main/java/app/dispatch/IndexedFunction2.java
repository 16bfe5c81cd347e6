/*
 * Two-argument callback bound to an AuthViewModel that turns a message and a numeric code into a
 * ServerError event and sends it. Every index, including 0 and 1, takes the same path.
 */
package app.dispatch;

import app.authstate.ServerError;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexedFunction2 implements Function2 {
    public final int index;
    public final AuthViewModel receiver;

    public IndexedFunction2(AuthViewModel owner, int index) {
        this.index = index;
        this.receiver = owner;
    }

    /**
     * The message must be a String and the code a non-null Integer; a null code fails on unboxing
     * before any event is sent.
     */
    public final Object invoke(Object message, Object code) {
        switch (this.index) {
            case 0:
            case 1:
                ((AuthViewModel)this.receiver).sendEvent((new ServerError((String)message, ((Integer)code).intValue())));
                return Unit.INSTANCE;
        }
        ((AuthViewModel)this.receiver).sendEvent((new ServerError((String)message, ((Integer)code).intValue())));
        return Unit.INSTANCE;
    }
}
