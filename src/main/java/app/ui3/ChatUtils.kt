/*
 * Turns a raw chat response into a view entity whose messages are grouped under date labels, and
 * also provides a themed headline text composable. Each message timestamp is parsed as UTC and
 * labelled by one rule: hour and minute for today, weekday name within the current week and year,
 * or a short date otherwise. That rule runs twice: first to set each message's displayed
 * createdAt, then again to build the group keys.
 */
package app.ui3

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import confirmation.ConfirmationOption
import confirmation.ConfirmationParameters
import app.chat.ChatDetailViewEntity
import app.chat.MessageItemInformationViewEntity
import app.chat.UserInformationViewEntity
import remote.RawChatResponse
import app.ui3.AppTheme as TextStyleSource
import app.entity.toMillisFraction

/**
 * The text colour comes from the app theme, and the Material headlineSmall style is copied so that
 * only its platform style differs.
 */
@Composable
fun DisplayText(text: String, modifier: Modifier = Modifier, enabled: Boolean = true) {
    // enabled controls the platform font padding of the text style
    Text(
        text = text,
        modifier = modifier,
        color = TextStyleSource.colors().textColor,
        style = MaterialTheme.typography.headlineSmall.copy(platformStyle = PlatformTextStyle(enabled))
    )
}

fun validateConfirmation(option: ConfirmationOption, parameters: ConfirmationParameters) {
}

/**
 * Builds the message view entities first, then makes a second pass that buckets them by label. The
 * sender's user details come from the response metadata.
 */
fun groupMessagesByDate(response: RawChatResponse): ChatDetailViewEntity {
    // The seen flag is true only when the raw value equals 1. thisIsMyMessage compares the
    // metadata id with the receiver id as strings, so differing numeric types can still match.
    val messages = response.messages.map { messageItem ->
        MessageItemInformationViewEntity(
            rawCreatedAt = messageItem.createdAt,
            createdAt = run {
        val rawDate = messageItem.createdAt
        // The input has six fractional digits, cut to milliseconds before parsing, and a literal Z,
        // and the zone is set to UTC so the input is not read as local time.
        val formatInput = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.getDefault())
        formatInput.timeZone = java.util.TimeZone.getTimeZone("UTC")
        // The output formatters use the default time zone, so the labels show local time even
        // though parsing is done in UTC.
        val formatTime = java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault())
        val formatDay = java.text.SimpleDateFormat("EEEE", java.util.Locale.getDefault())
        val formatDate = java.text.SimpleDateFormat("EEE, MMM d", java.util.Locale.getDefault())
        // Any parse failure becomes null, which yields an empty createdAt instead of an exception.
        val date = try { formatInput.parse(rawDate.toMillisFraction()) } catch (e: Exception) { null }
        if (date != null) {
            val now = java.util.Calendar.getInstance()
            val msgDate = java.util.Calendar.getInstance().apply { setTime(date) }
            when {
                // The "today" check compares both year and day of year. A message late in the UTC
                // day can therefore count as tomorrow or yesterday locally, depending on the
                // device zone.
                now.get(java.util.Calendar.YEAR) == msgDate.get(java.util.Calendar.YEAR) && now.get(java.util.Calendar.DAY_OF_YEAR) == msgDate.get(java.util.Calendar.DAY_OF_YEAR) -> formatTime.format(date)
                // This is reached only when the day differs, so a message from earlier in the same
                // week shows a weekday name. Week boundaries follow the default locale's first day
                // of week.
                now.get(java.util.Calendar.WEEK_OF_YEAR) == msgDate.get(java.util.Calendar.WEEK_OF_YEAR) && now.get(java.util.Calendar.YEAR) == msgDate.get(java.util.Calendar.YEAR) -> formatDay.format(date)
                else -> formatDate.format(date)
            }
        } else ""
            },
            fileUrl = messageItem.fileUrl,
            id = messageItem.id,
            message = messageItem.message,
            receiverId = messageItem.receiverId,
            room = messageItem.room,
            seen = messageItem.seen == 1,
            senderId = messageItem.senderId,
            senderUsername = messageItem.senderUsername,
            thisIsMyMessage = response.metadata.id.toString() == messageItem.receiverId.toString()
        )
    }
    // The grouping pass parses each raw timestamp again, comparing all messages against one shared
    // current time.
    val formatInput = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.getDefault())
    formatInput.timeZone = java.util.TimeZone.getTimeZone("UTC")
    val now = java.util.Calendar.getInstance()
    val grouped2 = mutableMapOf<String, MutableList<MessageItemInformationViewEntity>>()
    for (msg in messages) {
        val date = try { formatInput.parse(msg.rawCreatedAt.toMillisFraction()) } catch (e: Exception) { null }
        // When the date is null the calendar keeps the current time, but the first branch of the
        // label check handles that case before the calendar is read.
        val msgDate = java.util.Calendar.getInstance().apply { if (date != null) setTime(date) }
        // Group label: time for today, weekday within the current week, short date otherwise
        val dateLabel = when {
            // Unparseable messages use their own createdAt as the key, so they all end up in one
            // shared group.
            date == null -> msg.createdAt
            msgDate.get(java.util.Calendar.YEAR) == now.get(java.util.Calendar.YEAR) && msgDate.get(java.util.Calendar.DAY_OF_YEAR) == now.get(java.util.Calendar.DAY_OF_YEAR) -> java.text.SimpleDateFormat("HH:mm", java.util.Locale.getDefault()).format(date)
            msgDate.get(java.util.Calendar.WEEK_OF_YEAR) == now.get(java.util.Calendar.WEEK_OF_YEAR) && msgDate.get(java.util.Calendar.YEAR) == now.get(java.util.Calendar.YEAR) -> java.text.SimpleDateFormat("EEEE", java.util.Locale.getDefault()).format(date)
            else -> java.text.SimpleDateFormat("EEE, MMM d", java.util.Locale.getDefault()).format(date)
        }
        // mutableMapOf keeps insertion order, so groups appear in the order of their first message
        // and each group keeps the response order. Today's keys include the minute, so messages at
        // 09:15 and 09:40 today form two separate groups.
        val list = grouped2.getOrPut(dateLabel) { mutableListOf() }
        list += msg
    }
    // Each group becomes a (label, messages) pair, and isBlocked is always false here.
    return ChatDetailViewEntity(
        messageItemInformationSolmeNia = grouped2.entries.map { entry ->
            Pair(entry.key, entry.value)
        },
        userInformationViewEntity = UserInformationViewEntity(
            firstName = response.metadata.firstName,
            id = response.metadata.id,
            isFollow = response.metadata.isFollow,
            isOnline = response.metadata.isOnline,
            lastName = response.metadata.lastName,
            photoUrl = response.metadata.photoUrl,
            username = response.metadata.username,
            isBlocked = false
        )
    )
}
