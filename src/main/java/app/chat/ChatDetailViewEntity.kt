package app.chat

/**
 * Equality compares the whole message list element by element, plus the user.
 */
data class ChatDetailViewEntity(
    @JvmField
    val messageItemInformationSolmeNia: List<MessageItemInformationViewEntity>,
    @JvmField
    val userInformationViewEntity: UserInformationViewEntity,
)
