/*
 * Holds small helpers for the event list UI: a composable that lays out two content slots under
 * one measure policy, index and range guards that throw the standard JDK exceptions, and a mapper
 * from the tickets response model to view entities. The mapper walks each ticket and builds file,
 * skill, user and event entities from the nested event. It also reformats the start date for
 * display and turns the event type string into an enum. The helpers share no state and can be
 * called in any order.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import app.layout.TwoSlotMeasurePolicy
import app.model2.TicketsInformationResponseModel
import event.entity.FileInformationViewEntity
import event.entity.MainSkillViewEntity
import event.entity.EventInformationViewEntity
import event.entity.TicketInformationViewEntity
import event.entity.TicketsInformation
import event.entity.UserInformationViewEntity
import org.lannera.viwin.data.solmeNia.events.ticket.TicketEventType
import java.text.SimpleDateFormat
import java.util.Locale
import app.entity.toMillisFraction

/**
 * Lays out [firstContent] and [secondContent] together using [TwoSlotMeasurePolicy].
 */
@Composable
fun TwoContentLayout(
    firstContent: @Composable () -> Unit,
    secondContent: @Composable () -> Unit,
    modifier: Modifier,
) {
    // This multi-content overload gives the measure policy one list of measurables per slot, in
    // list order, so firstContent and secondContent must stay in this order.
    Layout(
        contents = listOf(firstContent, secondContent),
        modifier = modifier,
        measurePolicy = remember { TwoSlotMeasurePolicy },
    )
}

/**
 * Throws [IndexOutOfBoundsException] when [index] is not a valid element index of [list].
 */
fun checkIndex(list: List<*>, index: Int) {
    val size = list.size
    // Valid indices run from 0 to size minus one; with three elements, 3 or -1 throws, and an
    // empty list rejects every index.
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
    }
}

/**
 * Validates the range [fromIndex]..[toIndex] against [list].
 */
fun checkRange(fromIndex: Int, toIndex: Int, list: List<*>) {
    val size = list.size
    // The order check runs before the bounds checks, so a range of (5, 2) reports
    // IllegalArgumentException even when 5 is also past the end.
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
    }
    if (fromIndex < 0) {
        throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
    }
    // toIndex may equal size, so the range is end-exclusive: with three elements, (0, 3) passes
    // and (0, 4) throws.
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
    }
}

/**
 * Maps the tickets response into view entities. The event date is reformatted to
 * `E, MMM d`, and an unknown event type falls back to [TicketEventType.SOCIAL].
 */
fun TicketsInformationResponseModel.toTicketsInformation(): TicketsInformation {
    // Ticket order is kept, and an empty ticket list yields an empty TicketsInformation.
    val ticketList = tickets.map { ticket ->
        val ticketId = ticket.id
        val event = ticket.event
        val eventId = event.id
        val title = event.title
        val description = event.description
        val location = event.location
        val files = event.files.map { file ->
            val fileId = file.id
            val fileName = file.name
            val fileUrl = fileUrlOf(file.path)
            FileInformationViewEntity(fileName, fileId, fileUrl)
        }
        val price = event.price
        val capacity = event.capacity
        val isFree = event.isFree
        val startTime = event.startTime
        val endTime = event.endTime
        val skill = event.mainSkill
        val skillId = skill.id
        val isMain = skill.isMain
        val skillName = skill.name
        val skillIcon = iconUrlOf(skill.icon)
        val mainSkill = MainSkillViewEntity(skillId, skillName, skillIcon, isMain)
        val participantsCount = event.participantsCount
        val currency = event.currency
        val city = event.city
        val country = event.country
        val startDate = event.startDate
        val locale = Locale.ENGLISH
        // The 'Z' is a literal here, so the parse and the format below both use the default time
        // zone and keep the day written in the string. A string that does not match makes parse
        // throw ParseException, which aborts the whole mapping.
        val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale)
            .parse(startDate.toMillisFraction())
        val formattedDate = SimpleDateFormat("E, MMM d", locale).format(date!!)
        val status = event.status
        val link = event.link
        // Matching is exact and case-sensitive, so "Paid" or a null type falls back to SOCIAL.
        val type = when (event.type) {
            "social" -> TicketEventType.SOCIAL
            "paid" -> TicketEventType.PAID
            "group" -> TicketEventType.GROUP
            else -> TicketEventType.SOCIAL
        }
        val user = event.user
        val userEntity = UserInformationViewEntity(
            user.id,
            user.firstName,
            user.lastName,
            user.age,
            user.level,
            user.isVerified,
            user.isFollowing,
            user.avatar,
            user.cover,
            user.bio,
            user.city,
            user.country,
            user.nationality,
            user.username,
        )
        val createdAt = event.createdAt
        // Arguments are positional, so reordering this list or the constructor can silently swap
        // values of the same type, for example the city and country strings.
        val eventEntity = EventInformationViewEntity(
            eventId, title, description, location, files, price, capacity, isFree, startTime, endTime,
            mainSkill, participantsCount, currency, city, country, formattedDate, status, link, type,
            userEntity, createdAt,
        )
        val quantity = ticket.quantity
        val totalPrice = ticket.totalPrice
        val qrCode = ticket.qrCode
        val purchaseDate = ticket.purchaseDate
        TicketInformationViewEntity(ticketId, eventEntity, quantity, totalPrice, qrCode, purchaseDate)
    }
    return TicketsInformation(ticketList)
}
