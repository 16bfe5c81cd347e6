/*
 * Resume point for ConfirmationHandler.executeWithContext that also carries validator and
 * parameters slots the handler can set and read through this object. Each resume stores the
 * result, sets state's top bit and re-enters with two nulls and itself, returning its value
 * unboxed.
 */
package coroutine.continuations;

import confirmation.ConfirmationParameters;
import confirmation.ConfirmationValidator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import handlers.ConfirmationHandler;

public final class ValidateContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final ConfirmationHandler handler;

    public ConfirmationValidator validator;
    public ConfirmationParameters parameters;

    public ValidateContinuation(ConfirmationHandler handler, ContinuationImpl continuation) {
        super(continuation);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= (1 << 31);
        return handler.executeWithContext(null, null, this);
    }
}
