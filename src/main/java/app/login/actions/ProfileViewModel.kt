package app.login.actions

import app.chat.ChatDetailViewEntity
import app.chat.MessageItemInformationViewEntity
import app.chat.state.ChatDetailScreenState
import app.chat.state.ErrorState
import app.chat.state.SnackBarState
import app.chat.state.UiEffect
import app.chatroom.ChatRoomProvider
import app.chatroom.SocketStateManager
import app.errors.BaseViewModel
import app.gallery.GalleryService
import app.socket.WebSocketManager
import org.lannera.viwin.R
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

    /**
     * Joins the room again on each connection the socket hands on: a room opened before the socket
     * connected, or a connection made anew, is in no room yet.
     */
    suspend fun rejoinOnConnect() {
        while (true) {
            SocketStateManager.messageUpdates.receive()
            fetchProfile(true)
        }
    }

    fun setMessageText(text: String) {
        updateState(store.value.copy(messageTextField = text, sendButtonIsEnabled = text.isNotBlank()))
    }

    /** Sends the typed message on the socket; the room's new_message echo brings it into the list. */
    fun sendMessage(): Job = launchInContext {
        val roomId = store.value.incomingRoomId ?: return@launchInContext
        val text = store.value.messageTextField?.trim().orEmpty()
        if (text.isEmpty()) return@launchInContext
        updateState(store.value.copy(sendButtonIsLoading = true))
        chatRoomProvider.sendMessage(roomId, text).fold(
            onSuccess = { updateState(store.value.copy(messageTextField = "", sendButtonIsEnabled = false, sendButtonIsLoading = false)) },
            onFailure = {
                updateState(store.value.copy(sendButtonIsLoading = false))
                sendEvent(SnackBarState(text = R.string.generic_dialog_error_message))
            }
        )
    }

    /**
     * Merges each message the socket pushes to this room into the loaded room, newest first at the
     * head of a "Now" section (made at the head of the list when missing); the message is mine when
     * the other user did not send it. A message from the other user is read here, so it is marked
     * seen.
     */
    suspend fun collectMessages() {
        (chatRoomProvider.getRoomStore() as WebSocketManager).events.collect { message ->
            val room = store.value.information
            if (room == null || message.room != store.value.incomingRoomId) return@collect
            val time = runCatching {
                val input = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.getDefault())
                input.timeZone = java.util.TimeZone.getTimeZone("UTC")
                java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault()).format(input.parse(message.createdAt)!!)
            }.getOrDefault("")
            val entry = MessageItemInformationViewEntity(
                message.createdAt, time, message.fileUrl, message.id, message.message, message.receiverId, message.room, true,
                message.senderId, message.senderUsername.orEmpty(), room.userInformationViewEntity.id.toString() != message.senderId.toString()
            )
            val sections = room.messageItemInformationSolmeNia.toMutableList()
            val index = sections.indexOfFirst { it.first == "Now" }
            if (index != -1) sections[index] = "Now" to listOf(entry) + sections[index].second
            else sections.add(0, "Now" to listOf(entry))
            updateState(store.value.copy(information = room.copy(messageItemInformationSolmeNia = sections)))
            if (!entry.thisIsMyMessage) chatRoomProvider.subscribe(message.room)
        }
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
