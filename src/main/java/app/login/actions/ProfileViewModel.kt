package app.login.actions

import app.chat.ChatDetailViewEntity
import app.chat.state.ChatDetailScreenState
import app.chat.state.ErrorState
import app.chat.state.SnackBarState
import app.chat.state.UiEffect
import app.chatroom.ChatRoomProvider
import app.errors.BaseViewModel
import app.gallery.GalleryService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import ui.binding.Injector

/**
 * One chat room: its messages and the other user, for the room in incomingRoomId.
 */
class ProfileViewModel : BaseViewModel<ChatDetailScreenState, UiEffect>(
    MutableStateFlow(ChatDetailScreenState(null, null, null, false, false, false, false, false, "", false, false))
) {
    private val chatRoomProvider: ChatRoomProvider by Injector.inject(ChatRoomProvider::class.java)

    /** Unblocking the other user goes through its deleteItem. */
    val accountStore: Lazy<Any> = Injector.inject(GalleryService::class.java)

    fun setLoading(loading: Boolean) {
        updateState(store.value.copy(isInformationFetcherLoading = loading))
    }

    /** isRefreshing true shows the refresh indicator instead of the full-screen loader. */
    fun syncAccount(isRefreshing: Boolean): Job = launchInContext {
        updateState(
            if (isRefreshing) store.value.copy(isRefreshing = true)
            else store.value.copy(isInformationFetcherLoading = true)
        )
        fetchAccount(isRefreshing)
    }

    suspend fun fetchAccount(isRefreshing: Boolean) {
        val roomId = store.value.incomingRoomId ?: return
        chatRoomProvider.sendRequest(roomId).fold(
            onSuccess = { room ->
                updateState(
                    store.value.copy(
                        information = room as ChatDetailViewEntity,
                        isRefreshing = false,
                        isInformationFetcherLoading = false
                    )
                )
                chatRoomProvider.subscribe(roomId)
            },
            onFailure = { error ->
                updateState(store.value.copy(isRefreshing = false, isInformationFetcherLoading = false))
                BaseViewModel.showError(error, isRefreshing, { title, description, button ->
                    sendEvent(
                        if (isRefreshing) SnackBarState(text = title)
                        else ErrorState(title, description, button, ::retryFetchingData, ::retryFetchingData)
                    )
                }, MessageHandler(this, isRefreshing, 0))
            }
        )
    }

    /** state true joins the room's live messages on the socket, false leaves them. */
    suspend fun fetchProfile(state: Boolean) {
        val roomId = store.value.incomingRoomId ?: return
        if (state) chatRoomProvider.joinRoom(roomId) else chatRoomProvider.leaveRoom(roomId)
    }

    fun retryFetchingData() {
        syncAccount(false)
    }

    /** Retries the unblock that failed. */
    fun onShowThrowable() {
        launchInContext { FetchStatusCoroutine(this@ProfileViewModel)() }
    }

    /** Dismissing a failed unblock leaves the room as it is. */
    fun onLogError() = Unit
}
