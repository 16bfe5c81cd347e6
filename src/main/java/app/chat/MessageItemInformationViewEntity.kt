/*
 * Immutable view data for one chat message, keeping both the raw and the display form of its
 * creation time.
 */
package app.chat

data class MessageItemInformationViewEntity(
    @JvmField
    val rawCreatedAt: String,
    @JvmField
    val createdAt: String,
    @JvmField
    val fileUrl: String?,
    @JvmField
    val id: Int,
    @JvmField
    val message: String,
    @JvmField
    val receiverId: Long,
    @JvmField
    val room: String,
    @JvmField
    val seen: Boolean,
    @JvmField
    val senderId: Int,
    @JvmField
    val senderUsername: String,
    @JvmField
    val thisIsMyMessage: Boolean,
)
