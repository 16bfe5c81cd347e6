/*
 * Holds the shell's state, starting from NormalManagementState(0). Construction launches
 * SessionCollector on ed.k_2.w, and dispatchEvent replaces the state with one built from the given
 * index.
 */
package app.navigation6

import app.errors.BaseViewModel
import app.chatroom.ChatRoomManager
import app.state4.NormalManagementState
import ed.w

class MainViewModel : BaseViewModel<NormalManagementState, Any>(
    Ed.m_2.c(NormalManagementState(0))
) {

    val sessionRepository: ad.h_2 = nm.b_2.inject(ChatRoomManager::class.java)

    init {
        val collector = SessionCollector(this, null)
        launchInContext(ed.k_2.w, collector as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    fun dispatchEvent(i: Int) {
        emit(NormalManagementState(i))
    }
}
