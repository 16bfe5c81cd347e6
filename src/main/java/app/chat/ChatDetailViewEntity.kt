/*
 * Pairs one user's information with message lists, each grouped under a String key.
 */
package app.chat

data class ChatDetailViewEntity(
    @JvmField
    val messageItemInformationSolmeNia: List<Pair<String, List<MessageItemInformationViewEntity>>>,
    @JvmField
    val userInformationViewEntity: UserInformationViewEntity,
)
