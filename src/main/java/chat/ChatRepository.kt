package chat

import app.api.ChatApi
import app.coroutines.ApiRequestExecutor

/**
 * Every request goes through networkHelper.call, so callers get its wrapped result rather than a
 * raw API response.
 */
class ChatRepository constructor(
    private val chatApiService: ChatApi,
    private val networkHelper: ApiRequestExecutor
) : ChatDataSource {

    suspend fun sendMessage(message: String) = networkHelper.call {
        chatApiService.getChatRoom(message)
    }

    suspend fun fetchChats() = networkHelper.call {
        chatApiService.listChats()
    }

    suspend fun deleteMessage(messageId: String) = networkHelper.call {
        chatApiService.markMessageSeen(messageId)
    }
}
