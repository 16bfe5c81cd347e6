package app.api

import app.model.seen.SeenResponseModel
import chat.response.ChatListInformationResponseModel
import remote.RawChatResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ChatApi {

    /** The user's chats, each with its last message. */
    @GET("api/chats")
    suspend fun listChats(): Response<ChatListInformationResponseModel>

    @GET("api/chats/{roomId}")
    suspend fun getChatRoom(@Path("roomId") roomId: String): Response<RawChatResponse>

    /** Marks the room's messages as seen. */
    @POST("api/chats/{roomId}/seen")
    suspend fun markMessageSeen(@Path("roomId") roomId: String): Response<SeenResponseModel>
}
