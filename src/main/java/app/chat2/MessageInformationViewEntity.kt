package app.chat2

import chat.response.MessageInformationResponseModel
import app.entity.toMillisFraction

/**
 * One row of the chat list: the room, its last message and the other user of the room.
 */
data class MessageInformationViewEntity(val roomId: String, val lastMessage: LastMessage, val user: User) {

    data class LastMessage(val text: String, val time: String, val seen: Boolean, val sentByMe: Boolean)

    data class User(val firstName: String, val lastName: String, val username: String, val avatarUrl: String?, val isOnline: Boolean)

    /** As the chat room judges it, a message to the other user is one I sent. */
    constructor(model: MessageInformationResponseModel) : this(
        model.roomId,
        LastMessage(
            model.message.message, listTime(model.message.createdAt), model.message.seen == 1,
            model.message.receiverId == model.userInformationResponseModel.id.toLong()
        ),
        model.userInformationResponseModel.let { User(it.firstName, it.lastName, it.username, it.photoUrl, it.isOnline) }
    )
}

/** The chat room's time label: the time today, the weekday this week, else the short date; empty if unreadable. */
private fun listTime(createdAt: String): String {
    val input = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", java.util.Locale.getDefault())
    input.timeZone = java.util.TimeZone.getTimeZone("UTC")
    val date = try { input.parse(createdAt.toMillisFraction()) } catch (e: Exception) { null } ?: return ""
    val now = java.util.Calendar.getInstance()
    val then = java.util.Calendar.getInstance().apply { time = date }
    val sameYear = now.get(java.util.Calendar.YEAR) == then.get(java.util.Calendar.YEAR)
    val pattern = when {
        sameYear && now.get(java.util.Calendar.DAY_OF_YEAR) == then.get(java.util.Calendar.DAY_OF_YEAR) -> "HH:mm"
        sameYear && now.get(java.util.Calendar.WEEK_OF_YEAR) == then.get(java.util.Calendar.WEEK_OF_YEAR) -> "EEEE"
        else -> "EEE, MMM d"
    }
    return java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(date)
}
