package chat

import app.model.seen.SeenResponseModel
import chat.response.ChatListInformationResponseModel
import remote.RawChatResponse

/**
 * The chat backend calls, each answering the wrapped result of ApiRequestExecutor.call.
 */
interface ChatRepositoryContract {

    /** Loads the messages of the room [message] names. */
    suspend fun sendMessage(message: String): Result<RawChatResponse>

    suspend fun fetchChats(): Result<ChatListInformationResponseModel>

    /** Marks the messages of the room [messageId] names as seen. */
    suspend fun deleteMessage(messageId: String): Result<SeenResponseModel>
}

typealias ChatDataSource = ChatRepositoryContract

typealias ChatContract = ChatRepositoryContract
