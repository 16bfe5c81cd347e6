/*
 * Base continuation pinned to EmptyCoroutineContext: construction rejects a completion with any
 * other context, and getContext always returns the empty context.
 */
package ixderio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class RestrictedSuspendLambda extends BaseContinuation {
    public RestrictedSuspendLambda(Continuation completion) {
        super(completion);
        if (completion != null) {
            // The check compares identity with the singleton; a null completion is accepted.
            if (completion.getContext() != EmptyCoroutineContext.INSTANCE)
                throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
