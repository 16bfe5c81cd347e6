/*
 * Resume state for a suspended ChatRoomManager.leaveRoom call, with target and name slots that
 * stay on this object between resumes. invokeSuspend stores the delivered value in result, sets
 * the top bit of stateFlags and re-enters leaveRoom with a null argument and itself.
 */
package app.chatroom;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.Serializable;

import kotlin.Result;

public final class SerializableValueContinuation extends ContinuationImpl {
    public final ChatRoomManager owner;
    public int stateFlags;
    public ChatRoomManager target;
    public String name;
    public Object result;

    public SerializableValueContinuation(final ChatRoomManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object t) {
        this.result = t;
        // Sets the resume flag before re-entering the suspending call.
        this.stateFlags = stateFlags | 0x80000000;
        Serializable leaveRoom = owner.leaveRoom(null, this);
        // Only a result other than COROUTINE_SUSPENDED goes to ad.KotlinKt.boxResult; the marker
        // is returned as is so the caller keeps waiting.
        return leaveRoom == CoroutineSingletons.COROUTINE_SUSPENDED ? leaveRoom : ad.KotlinKt.boxResult(leaveRoom);
    }
}
