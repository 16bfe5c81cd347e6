package app.chatroom

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * syncSession in its compiled form, as the written-out state machines call it: [continuation] is
 * resumed when the sync ends, and COROUTINE_SUSPENDED is returned while it waits.
 */
fun ChatRoomManager.syncSession(continuation: Continuation<Any?>): Any? {
    val call: suspend () -> Any? = { syncSession() }
    return call.startCoroutineUninterceptedOrReturn(continuation)
}
