/*
 * g_2 subclass whose invokeSuspend passes the incoming result to ResultUtils.throwOnFailure, then
 * returns that object unchanged.
 */
package coroutine.core;

import app.ui3.ResultUtils;
import coroutines.Continuation;
import app.coroutine2.g_2;

public final class SuspendContinuation extends g_2 {
    @Override
    public final Object invokeSuspend(final Object object) {
        ResultUtils.throwOnFailure(object);
        return object;
    }

    public SuspendContinuation(final Continuation continuation) {
        super(continuation);
    }
}
