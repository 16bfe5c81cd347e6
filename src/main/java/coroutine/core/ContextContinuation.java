/*
 * Continuation built from a parent and an explicit CoroutineContext. Its resume step hands the
 * delivered result to ResultUtils.throwOnFailure and then returns that same object.
 */
package coroutine.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.ui3.ResultUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ContextContinuation extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(final Object object) {
        ResultUtils.throwOnFailure(object);
        return object;
    }

    public ContextContinuation(final Continuation continuation, final CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }
}
