/*
 * Runs the session sync as a coroutine for MainViewModel. invoke makes a fresh instance through
 * create and starts it. invokeSuspend calls syncSession on the view model's ChatRoomManager,
 * returns the suspended marker if that call suspends, and finishes when resumed.
 */
package app.navigation6

import Bd.C_2
import U4.E5
import ad.A_2
import app.chatroom.ChatRoomManager
import app.chatroom.syncSession
import ad.a

class SessionCollector(
    val viewModel: MainViewModel,
    continuation: ed.d_2?
) : gd.i_2(2, continuation), pd.e_2 {

    var label: Int = 0

    override fun create(o: Any?, continuation: ed.d_2?): ed.d_2 {
        return SessionCollector(viewModel, continuation)
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o as C_2, o1 as ed.d_2) as SessionCollector).invokeSuspend(A_2.a)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val suspended = fd.a_2.COROUTINE_SUSPENDED
        val label = this.label
        // Label 1 means the coroutine resumed after syncSession; any other non-zero label throws.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            E5.d(o)
        } else {
            E5.d(o)
            val repository = viewModel.sessionRepository.value as ChatRoomManager
            this.label = 1
            if (repository.syncSession(this) === suspended) {
                return suspended
            }
        }
        return A_2.a
    }
}
