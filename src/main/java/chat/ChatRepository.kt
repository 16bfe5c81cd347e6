/*
 * Implements ChatDataSource by wrapping each ChatApi request in networkHelper.call, so every chat
 * request goes through the same ApiRequestExecutor.
 */
package chat

import app.api.ChatApi
import app.coroutines.ApiRequestExecutor

class ChatRepository constructor(
    private val chatApiService: ChatApi,
    private val networkHelper: ApiRequestExecutor
) : ChatDataSource {

    /**
     * Each method's return type is inferred from what networkHelper.call gives back for its block.
     */
    override suspend fun sendMessage(message: String) = networkHelper.call {
        chatApiService.getChatRoom(message)
    }

    override suspend fun fetchChats() = networkHelper.call {
        chatApiService.listChats()
    }

    override suspend fun deleteMessage(messageId: String) = networkHelper.call {
        chatApiService.markMessageSeen(messageId)
    }
}
