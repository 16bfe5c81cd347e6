/*
 * Resume state for a suspended ChatRoomManager.sendMessage call. Besides result and stateFlags it
 * has tag, label, input, key and value slots that stay on this object between resumes.
 * invokeSuspend stores the delivered value, sets the top bit of stateFlags and re-enters
 * sendMessage with null arguments and itself.
 */
package app.chatroom;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.Serializable;

import kotlin.Result;

public final class KeyedContinuation extends ContinuationImpl {
    public final ChatRoomManager owner;
    public String tag;
    public String label;
    public Object input;
    public int stateFlags;
    public String key;
    public Object value;
    public Object result;

    public KeyedContinuation(final ChatRoomManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object t) {
        this.result = t;
        // Sets the resume flag before re-entering the suspending call.
        this.stateFlags = stateFlags | 0x80000000;
        Serializable sendMessage = owner.sendMessage(null, null, this);
        // The suspension marker passes through untouched so the caller keeps waiting; any other
        // result is handed to ad.KotlinKt.boxResult.
        return sendMessage == CoroutineSingletons.COROUTINE_SUSPENDED ? sendMessage : ad.KotlinKt.boxResult(sendMessage);
    }
}
