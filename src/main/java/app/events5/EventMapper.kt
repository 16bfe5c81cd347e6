/*
 * Turns event responses into the view entities of the detail screen (app.entity) and of the event
 * lists (app.events6), along with the small converters both share. Server times are parsed once
 * per event into epoch milliseconds. The detail entity takes its duration, countdown and time
 * state from those two numbers and a single clock reading. The list entity keeps the raw strings
 * and derives only whether the event is over and whether the user owns it. The status and type
 * converters never throw on unknown text; they fall back to a default.
 */
package app.events5

import app.entity.AddressGalleryViewEntity
import app.entity.EventInformationViewEntity
import app.entity.EventTicketInformationViewEntity
import app.entity.FileInformationViewEntity
import app.entity.SkillInformationViewEntity
import app.entity.UserInformationViewEntity
import app.event.model.AllEventsResponseModel
import app.event.model.EventInformationResponseModel
import app.event.model.EventUserInformationResponseModel
import app.event.model.SkillResponseModel
import app.events6.AllEventsViewEntity
import app.events6.EventUserInformationViewEntity
import app.events6.SkillViewEntity
import app.feature.names.RequestedUserInformationViewEntity
import attendance.AttendedUsersResponseModel
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.lannera.viwin.data.solmeNia.events.details.EventTicketStatus
import org.lannera.viwin.data.solmeNia.events.details.EventTimeState
import org.lannera.viwin.data.solmeNia.events.details.UserStatusType
import org.lannera.viwin.data.solmeNia.events.eventTypeInformation.EventType
import app.events6.AddressGalleryViewEntity as ListAddressGalleryViewEntity
import app.events6.EventInformationViewEntity as ListEventInformationViewEntity
import app.feature.labels.UserInformationViewEntity as MemberViewEntity
import org.lannera.viwin.data.solmeNia.events.all.EventType as ListEventType
import app.entity.toMillisFraction

/**
 * The 'Z' is quoted, so it matches only as a literal letter and carries no zone; the zone must be
 * set on the format, as toEpochMillis does.
 */
private const val SERVER_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"

/** Milliseconds since the epoch of a server time (UTC); 0 when it can't be read. */
internal fun String.toEpochMillis(): Long = runCatching {
    // A new SimpleDateFormat is made per call because the class keeps mutable parse state. Setting
    // UTC makes the parsed wall-clock time count as UTC; without it the device zone would shift
    // every result. A parse exception is caught by runCatching and, like a null Date, ends as 0.
    SimpleDateFormat(SERVER_DATE_PATTERN, Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
        .parse(toMillisFraction())?.time
}.getOrNull() ?: 0L

/**
 * The checks run in this order, so a finished event never reports as in progress. Example: start 3
 * h and end 5 h after now passes neither of the first two, and 3 h ≤ 24 h gives
 * LESS_THAN_24_HOURS_LEFT; exactly 24 h still counts as less. Two unreadable times are both 0,
 * which gives FINISHED.
 */
internal fun timeStateOf(startMillis: Long, endMillis: Long, now: Long = System.currentTimeMillis()): EventTimeState = when {
    now >= endMillis -> EventTimeState.FINISHED
    now >= startMillis -> EventTimeState.IN_PROGRESS
    startMillis - now <= TimeUnit.HOURS.toMillis(24) -> EventTimeState.LESS_THAN_24_HOURS_LEFT
    else -> EventTimeState.MORE_THAN_24_HOURS_LEFT
}

/** A span as "HH:mm:ss" (hours past 24 kept), the form the detail screen's countdown counts down; its duration shows "HH:mm". */
internal fun clockText(millis: Long): String {
    // Negative spans (a start already passed, or an end before the start) clamp to 0 and read
    // 00:00:00. Example: 90 061 000 ms is 90 061 s, which is 25 h with 61 s left over, so 1 min 1
    // s: 25:01:01.
    val seconds = TimeUnit.MILLISECONDS.toSeconds(millis.coerceAtLeast(0))
    return String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
}

/**
 * Matching ignores case; null and any other text read as NOT_REGISTERED.
 */
internal fun userStatusOf(status: String?): UserStatusType = when (status?.lowercase()) {
    "owner" -> UserStatusType.OWNER
    "accepted" -> UserStatusType.ACCEPTED
    "pending" -> UserStatusType.PENDING
    "removed" -> UserStatusType.REMOVED
    else -> UserStatusType.NOT_REGISTERED
}

/**
 * Matching is case-sensitive, so anything not listed, including the same word in other capitals,
 * is a PUBLIC_EVENT.
 */
internal fun eventTypeOf(type: String): EventType = when (type) {
    "match" -> EventType.MATCH_EVENT
    "oneOnOne" -> EventType.ONE_ON_ONE_EVENT
    "group" -> EventType.GROUP_EVENT
    "tailgate" -> EventType.TAILGATE
    "paid" -> EventType.PAID
    else -> EventType.PUBLIC_EVENT
}

/**
 * The list type has only three values; match, oneOnOne and tailgate, like any unknown text, become
 * SOCIAL.
 */
internal fun listEventTypeOf(type: String): ListEventType = when (type) {
    "paid" -> ListEventType.PAID
    "group" -> ListEventType.GROUP
    else -> ListEventType.SOCIAL
}

/**
 * The arguments are positional: id, name, sticker, then the main flag. SkillViewEntity in the list
 * mapping below takes the main flag second.
 */
internal fun SkillResponseModel.toSkillInformationViewEntity() =
    SkillInformationViewEntity(skillId, skillName, sticker, isMain)

/**
 * The response gives no creation or update times, so both become empty strings. A missing email
 * becomes an empty string as well, whereas the list and requested-user mappings pass email on
 * unchanged.
 */
internal fun EventUserInformationResponseModel.toUserInformationViewEntity() = UserInformationViewEntity(
    createdAt = "",
    email = email.orEmpty(),
    firstName = firstName,
    followersCount = followersCount,
    id = userId,
    isCompleteBankAccount = isCompleteBankAccount,
    isOnline = isOnline,
    lastName = lastName,
    lat = lat,
    lng = lng,
    location = location,
    photoUrl = photoUrl,
    updatedAt = "",
    username = username,
)

internal fun EventUserInformationResponseModel.toEventUserInformationViewEntity() = EventUserInformationViewEntity(
    email = email,
    firstName = firstName,
    followersCount = followersCount,
    id = userId,
    isCompleteBankAccount = isCompleteBankAccount,
    isOnline = isOnline,
    lastName = lastName,
    lat = lat,
    lng = lng,
    location = location,
    photoUrl = photoUrl,
    username = username,
)

/**
 * Every pending user starts visible and not loading; here the creation and update times are null
 * rather than empty.
 */
internal fun EventUserInformationResponseModel.toRequestedUserInformationViewEntity() = RequestedUserInformationViewEntity(
    createdAt = null,
    email = email,
    firstName = firstName,
    followersCount = followersCount,
    id = userId,
    isCompleteBankAccount = isCompleteBankAccount,
    isOnline = isOnline,
    lastName = lastName,
    lat = lat,
    lng = lng,
    location = location,
    photoUrl = photoUrl,
    updatedAt = null,
    username = username,
    shouldShow = true,
    isLoading = false,
)

/**
 * Only first and last name, photo and username are kept; each member starts visible and not
 * loading.
 */
internal fun AttendedUsersResponseModel.toMembers(): List<MemberViewEntity> =
    userInformationResponseModels.map {
        MemberViewEntity(it.firstName, it.lastName, it.photoUrl, it.username, shouldShow = true, isLoading = false)
    }

/** A photo the event has: shown by its URL, with its remove button (no upload of it just finished). */
private fun uploadedFile(url: String) = FileInformationViewEntity(
    fileId = null,
    image = null,
    url = url,
    uri = null,
    isCompressing = false,
    isInQueueForUploading = false,
    isUploading = false,
    imageIsUploaded = true,
    uploadingFinished = false,
)

/**
 * The start and end are parsed once and reused for the shown dates, the duration, the countdown
 * and the time state, all measured against the same now.
 */
internal fun EventInformationResponseModel.toEventInformationViewEntity(now: Long = System.currentTimeMillis()): EventInformationViewEntity {
    val startMillis = startTime.toEpochMillis()
    val endMillis = endTime.toEpochMillis()
    // Tickets without a statusText are dropped, and the others take their status by enum name, so
    // a name that EventTicketStatus lacks makes valueOf throw. usersCount falls back to the size
    // of users when the count is missing or not a number: "12" gives 12, "abc" gives users.size.
    // The duration drops the seconds, so a span of 2 h 30 min shows 02:30.
    return EventInformationViewEntity(
        about = about,
        addressDescription = addressDescription,
        addressGallery = addressGallery?.mapTo(ArrayList()) {
            // The address id is turned into a string; the other arguments are passed by position.
            AddressGalleryViewEntity(it.addressId.toString(), null, it.url, null, false, false, false, true, false)
        },
        createdAt = createdAt.orEmpty(),
        currency = currency.orEmpty(),
        fileInformationResponseModels = files.map { uploadedFile(it.fileUrl) },
        id = eventId,
        isDonation = isDonation,
        isFollow = isFollow,
        lat = lat,
        link = link,
        lng = lng,
        skillInformationViewEntity = mainSkill.toSkillInformationViewEntity(),
        maxCapacity = maxCapacity,
        pendingUsersCount = pendingUsersCount,
        price = price.toString(),
        privacy = privacy,
        subSkillInformationSolmeNia = skills.map { it.toSkillInformationViewEntity() },
        slug = slug,
        rawStartDateTime = startTime,
        rawEndDateTime = endTime,
        startTimeInMillis = startMillis,
        endTimeInMillis = endMillis,
        startDateTime = EventInformationViewEntity.formatDate(startTime),
        endDateTime = EventInformationViewEntity.formatDate(endTime),
        startTime = EventInformationViewEntity.formatTime(startTime),
        endTime = EventInformationViewEntity.formatTime(endTime),
        duration = clockText(endMillis - startMillis).substringBeforeLast(":"),
        remainingTimeToStart = clockText(startMillis - now),
        eventTimeState = timeStateOf(startMillis, endMillis, now),
        tickets = tickets?.mapNotNullTo(ArrayList()) { ticket ->
            ticket.statusText?.let { EventTicketInformationViewEntity(ticket.createdAt, ticket.id, ticket.status, EventTicketStatus.valueOf(it.name), ticket.uuid) }
        },
        timezone = timezone,
        title = title,
        type = eventTypeOf(type),
        userInformationResponseModel = user.toUserInformationViewEntity(),
        userStatus = userStatusOf(userStatus),
        users = users.map { it.toUserInformationViewEntity() },
        usersCount = usersCount?.toIntOrNull() ?: users.size,
    )
}

/**
 * The raw strings of the response (times, price, user status) are kept as they are.
 * eventIsFinished uses ≤, so an event that ends exactly now, or whose end cannot be read and
 * parses to 0, counts as finished. eventIsMine holds only when userStatus reads owner in any
 * capitalisation.
 */
internal fun EventInformationResponseModel.toListEventInformationViewEntity(now: Long = System.currentTimeMillis()): ListEventInformationViewEntity {
    val skill = SkillViewEntity(mainSkill.skillId, mainSkill.isMain, mainSkill.skillName, mainSkill.sticker)
    return ListEventInformationViewEntity(
        about = about,
        addressDescription = addressDescription,
        addressGallery = addressGallery?.mapTo(ArrayList()) { ListAddressGalleryViewEntity(it.addressId, it.url) },
        createdAt = createdAt,
        currency = currency,
        endTime = endTime,
        files = files.mapTo(ArrayList<Any>()) { it.fileUrl },
        id = eventId,
        isDonation = isDonation,
        isFollow = isFollow,
        lat = lat,
        link = link,
        lng = lng,
        skillResponseModel = skill,
        maxCapacity = maxCapacity,
        pendingUsersCount = pendingUsersCount,
        price = price,
        privacy = privacy,
        skills = skills.mapTo(ArrayList()) { SkillViewEntity(it.skillId, it.isMain, it.skillName, it.sticker) },
        slug = slug,
        startTime = startTime,
        timezone = timezone,
        title = title,
        type = listEventTypeOf(type),
        eventUserInformationSolmeNia = user.toEventUserInformationViewEntity(),
        userStatus = userStatus,
        users = users.mapTo(ArrayList()) { it.toEventUserInformationViewEntity() },
        usersCount = usersCount,
        eventIsFinished = endTime.toEpochMillis() <= now,
        eventIsMine = userStatusOf(userStatus) == UserStatusType.OWNER,
    )
}

/**
 * No now is passed down, so each event is mapped with its own clock reading.
 */
internal fun AllEventsResponseModel.toAllEventsViewEntity(): AllEventsViewEntity =
    AllEventsViewEntity(events.mapTo(ArrayList()) { it.toListEventInformationViewEntity() })
