/*
 * Resume state for a suspended ChatRoomManager.syncSession call, with a target slot kept between
 * resumes. invokeSuspend stores the delivered value, sets the top bit of stateFlags and returns
 * whatever syncSession yields when re-entered with itself.
 */
package app.chatroom;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCallContinuation extends ContinuationImpl {
    public final ChatRoomManager owner;
    public int stateFlags;
    public ChatRoomManager target;
    public Object result;

    public SuspendingCallContinuation(final ChatRoomManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object t) {
        this.result = t;
        // Sets the resume flag before re-entering the suspending call.
        this.stateFlags = stateFlags | 0x80000000;
        return owner.syncSession(this);
    }
}
