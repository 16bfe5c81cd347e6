/*
 * Continuation for a suspending WebSocketManager call. When resumed it stores the result, marks
 * itself as resumed and re-enters WebSocketManager.invokeSuspending with the same manager and
 * itself.
 */
package app.socket;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ManagerInvokeContinuation extends ContinuationImpl {
    public WebSocketManager session;
    public int stateBits;
    public Object result;
    public final WebSocketManager manager;

    public ManagerInvokeContinuation(WebSocketManager manager, ContinuationImpl continuation) {
        super(continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the suspend function it is being resumed
        this.stateBits =  this.stateBits | 0x80000000;
        return WebSocketManager.invokeSuspending(this.manager, this);
    }
}
