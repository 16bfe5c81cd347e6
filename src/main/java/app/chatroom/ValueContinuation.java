/*
 * Resume state for a suspended ChatRoomManager.subscribe call. invokeSuspend stores the delivered
 * value in result, sets the top bit of stateFlags and re-enters subscribe with a null argument and
 * itself as the continuation.
 */
package app.chatroom;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Result;

public final class ValueContinuation extends ContinuationImpl {
    public final ChatRoomManager owner;
    public int stateFlags;
    public Object result;

    public ValueContinuation(final ChatRoomManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object t) {
        this.result = t;
        // Sets the resume flag before re-entering the suspending call.
        this.stateFlags = stateFlags | 0x80000000;
        Object invokeSuspend = owner.subscribe(null, this);
        // COROUTINE_SUSPENDED is returned unchanged so the caller stays suspended; any finished
        // value goes to ad.KotlinKt.boxResult.
        return invokeSuspend == CoroutineSingletons.COROUTINE_SUSPENDED ? invokeSuspend : ad.KotlinKt.boxResult(invokeSuspend);
    }
}
