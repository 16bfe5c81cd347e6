/*
 * Holds one event's details in display-ready form and supplies helpers that turn the server's
 * timestamps with microsecond fractions into short date and time labels. Each timestamp is first
 * cut to millisecond precision by toMillisFraction, then parsed and reformatted with the device's
 * default locale and time zone.
 */
package app.entity

import org.lannera.viwin.data.solmeNia.events.details.EventTimeState
import org.lannera.viwin.data.solmeNia.events.details.UserStatusType
import org.lannera.viwin.data.solmeNia.events.eventTypeInformation.EventType
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

/**
 * Timing appears in several forms side by side: raw server strings, epoch milliseconds,
 * preformatted labels and an EventTimeState.
 */
data class EventInformationViewEntity(
    val about: String,
    val addressDescription: String?,
    val addressGallery: ArrayList<AddressGalleryViewEntity>?,
    val createdAt: String,
    val currency: String,
    val fileInformationResponseModels: List<FileInformationViewEntity>,
    val id: Int,
    val isDonation: Int,
    val isFollow: Boolean,
    val lat: String?,
    val link: String?,
    val lng: String?,
    val skillInformationViewEntity: SkillInformationViewEntity,
    val maxCapacity: Int?,
    val pendingUsersCount: String?,
    val price: String?,
    val privacy: String,
    val subSkillInformationSolmeNia: List<SkillInformationViewEntity>,
    val slug: String,
    val rawStartDateTime: String,
    val rawEndDateTime: String,
    val startTimeInMillis: Long,
    val endTimeInMillis: Long,
    val startDateTime: String,
    val endDateTime: String,
    val startTime: String,
    val endTime: String,
    val duration: String,
    val remainingTimeToStart: String,
    val eventTimeState: EventTimeState,
    val tickets: ArrayList<EventTicketInformationViewEntity>?,
    val timezone: String,
    val title: String,
    val type: EventType,
    val userInformationResponseModel: UserInformationViewEntity,
    val userStatus: UserStatusType,
    val users: List<UserInformationViewEntity>,
    val usersCount: Int
) {
    /**
     * Stateless, because each call builds fresh SimpleDateFormat instances, so no formatter is
     * shared between threads.
     */
    companion object DateFormatter {

        fun formatDate(dateString: String): String {
            // The quoted 'Z' is matched as plain text, not as a zone, so the value is read as
            // local time; the output formatter uses the same default zone, so the clock reading is
            // not shifted.
            val date =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.getDefault()).parse(dateString.toMillisFraction())
                    ?: return ""

            // Produces an abbreviated weekday, an abbreviated month and a zero-padded day, with
            // names in the device's language.
            return SimpleDateFormat("EEE, MMM dd", Locale.getDefault()).format(date)
        }

        fun formatTime(timeString: String): String {
            // Uses the same parse path as formatDate, so trimming the fraction keeps microseconds
            // from being read as extra milliseconds.
            val date =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.getDefault()).parse(timeString.toMillisFraction())
                    ?: return "00:00:00"

            // For example, a string ending T14:07:09.123456Z is trimmed to .123Z, parsed, and
            // printed as 14:07:09.
            return SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(date)
        }
    }
}

/** The server time with only the first three fractional digits kept, so the fraction is read as milliseconds. */
internal fun String.toMillisFraction(): String = replace(Regex("(\\.\\d{3})\\d+"), "\$1")
