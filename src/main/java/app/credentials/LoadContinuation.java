/*
 * Continuation for a suspending service.a call: on resumption it keeps the delivered value, flags
 * result, and re-enters service.a with null and itself.
 */
package app.credentials;

import A0.E3_2;

public final class LoadContinuation extends gd.c_2 {
    public final E3_2 service;
    public Object value;
    public int result;

    public LoadContinuation(E3_2 service, ed.d_2 continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Marks the call as a resumption.
        this.result |= Integer.MIN_VALUE;
        return this.service.a(null, this);
    }
}
