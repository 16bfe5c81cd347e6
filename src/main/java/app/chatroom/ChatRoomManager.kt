/*
 * ChatRoomManager implements ChatRoomContract by combining three lazily injected services: a chat
 * repository for remote calls, a socket manager for room events, and a sync service that holds the
 * token and user stores. syncSession copies the stored token into the socket manager and connects
 * it, passing each incoming message on to SocketStateManager. joinRoom, leaveRoom and sendMessage
 * check isReady first, return a failure if it is false, and otherwise emit JSON events on the
 * socket. The remote fetches wrap their transform step in runCatching, so an exception there
 * becomes a failed Result.
 */
package app.chatroom

import app.room.request.JoinRoomRequestModel
import app.room.request.LeftRoomRequestModel
import app.room.request.NewMessageRequestModel
import app.socket.SocketManager
import app.socket.WebSocketManager
import app.ui3.groupMessagesByDate
import androidx.datastore.preferences.protobuf.h0_2
import chat.ChatRepositoryContract
import chat.response.ChatListInformationResponse
import flowmap.MappedFlow
import flowutil.awaitFirst
import org.json.JSONObject
import sync.SyncResult
import sync.SyncService
import ui.binding.Injector

class ChatRoomManager : ChatRoomContract {
    
    /**
     * Injector.inject returns a Lazy, so each service is resolved on first .value access rather
     * than at construction.
     */
    private val remoteSource: Lazy<ChatRepositoryContract> = Injector.inject(ChatRepositoryContract::class.java)
    private val roomStore: Lazy<SocketManager> = Injector.inject(SocketManager::class.java)
    private val chatApi: Lazy<SyncService> = Injector.inject(SyncService::class.java)


    override suspend fun syncSession() {
        // The cast assumes the injected SyncService is a SyncResult; any other implementation
        // throws ClassCastException here.
        val syncservice = chatApi.value as SyncResult
        val syncflow = syncservice.tokenStore.asFlow()
        val value = MappedFlow(syncflow, 8).awaitFirst()
        
        // With no token available, the socket is not connected and the call returns without error.
        if (value == null) return
        val roomsession = roomStore.value as WebSocketManager
        
        // Locking on the manager guards this token write only against other code that synchronizes
        // on the same instance.
        synchronized(roomsession) {
            roomsession.userToken = value
        }
        
        // trySend never suspends, so a full messageUpdates channel can drop a message instead of
        // blocking the socket callback.
        roomsession.connect { msg ->
            SocketStateManager.messageUpdates.trySend(msg)
        }
    }

    // ── Remote Data ───────────────────────────────────────────────────────────

    override suspend fun sendRequest(roomId: String): Result<*> {
        // A successful payload is grouped by date, and an exception in grouping becomes a failed
        // Result; a failed call is returned unchanged.
        val sendMessageResult = remoteSource.value.sendMessage(roomId)
        return if (sendMessageResult.isSuccess) {
            runCatching { groupMessagesByDate(sendMessageResult.getOrThrow()) }
        } else sendMessageResult
    }



    override suspend fun fetchRemote(): Result<*> {
        val getAllMessagesResult = remoteSource.value.fetchChats()
        return if (getAllMessagesResult.isSuccess) {
            runCatching {
                h0_2.d(getAllMessagesResult.getOrThrow())
            }
        } else getAllMessagesResult
    }

    // ── Room Handling ─────────────────────────────────────────────────────────

    override fun getRoomStore(): SocketManager {
        return roomStore.value
    }

    override suspend fun joinRoom(roomId: String): Result<Boolean> {
        val room = getRoomStore() as WebSocketManager
        
        // The readiness check runs before the request model is built, so nothing is emitted on a
        // socket that is not ready.
        if (!room.isReady()) {
            return Result.failure(Exception())
        }

        val joinRoomModel = JoinRoomRequestModel(roomId = roomId)
        if (room.isInitialized()) {
            // The emit is skipped when toJson or socket yields null, but success is still
            // returned.
            room.gson.toJson(joinRoomModel)?.let { room.socket?.emit("join_room", JSONObject(it)) }
        }
        return Result.success(true)
    }

    override suspend fun leaveRoom(roomId: String): Result<Boolean> {
        val room = getRoomStore() as WebSocketManager
        
        if (!room.isReady()) {
            return Result.failure(Exception())
        }

        val leaveRoomModel = LeftRoomRequestModel(roomId = roomId)
        if (room.isInitialized()) {
            room.gson.toJson(leaveRoomModel)?.let {
                room.socket?.emit("left_room", JSONObject(it))
            }
        }
        return Result.success(true)
    }

    override suspend fun subscribe(roomId: String): Result<Boolean> {
        // mapCatching discards the repository payload and turns any success into true.
        return remoteSource.value.deleteMessage(roomId).mapCatching { true }
    }

    override suspend fun sendMessage(roomId: String, message: String): Result<Boolean> {
        val room = getRoomStore() as WebSocketManager
        
        if (!room.isReady()) {
            return Result.failure(Exception())
        }

        // Collect user session info
        val syncResult = chatApi.value as SyncResult
        // A missing token or user falls back to an empty string, so the message is still built and
        // emitted.
        val token = MappedFlow(syncResult.tokenStore.asFlow(), 8).awaitFirst() ?: ""
        val user = MappedFlow(syncResult.userStore.asFlow(), 16).awaitFirst() ?: ""

        val newMessageModel = NewMessageRequestModel(
            token = token,
            receiverId = roomId,
            message = message,
            username = user
        )

        if (room.isInitialized()) {
            room.gson.toJson(newMessageModel)?.let {
                // The room id is sent as receiverId, together with the token and username read
                // above.
                room.socket?.emit("new_message", JSONObject(it))
            }
        }
        return Result.success(true)
    }

}
