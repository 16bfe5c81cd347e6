/*
 * Resume state for a suspended MappingCollector.emit call. invokeSuspend records the delivered
 * value in result, sets the top bit of stateFlags and re-enters emit with a null value and itself.
 * It returns emit's result as is, suspension marker included, with no extra handling.
 */
package app.chatroom;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import app.datastore.MappingCollector;

public final class DelegatingContinuation extends ContinuationImpl {
    public final MappingCollector owner;
    public int stateFlags;
    public Object result;

    public DelegatingContinuation(final MappingCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object t) {
        this.result = t;
        // Sets the resume flag before re-entering the suspending call.
        this.stateFlags = stateFlags | 0x80000000;
        return owner.emit(null, this);
    }
}
