package chat.response

/**
 * The chat list answer under the name ChatRoomManager reads it by.
 */
typealias ChatListInformationResponse = ChatListInformationResponseModel
