/*
 * Holds an event's information for display: main and sub skills, files, an optional address
 * gallery and several date and time strings, typed by EventType.
 */
package solmeNia

import org.lannera.viwin.data.solmeNia.events.eventTypeInformation.EventType

/**
 * rawStartDateTime and rawEndDateTime sit beside separate startDateTime, endDateTime, startTime
 * and endTime strings; isDonation is an Int, not a Boolean, and addressGallery may be null, unlike
 * the file and sub-skill lists.
 */
data class EventInformationViewEntity(
    val about: String,
    val addressDescription: String?,
    val addressGallery: ArrayList<AddressGalleryViewEntity>?,
    val createdAt: String,
    val currency: String?,
    val fileInformationResponseModels: ArrayList<FileInformationViewEntity>,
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
    val subSkillInformationSolmeNia: ArrayList<SkillInformationViewEntity>,
    val slug: String,
    val rawStartDateTime: String,
    val rawEndDateTime: String,
    val startDateTime: String,
    val endDateTime: String,
    val startTime: String,
    val endTime: String,
    val duration: String,
    val remainingTimeToStart: String,
    val timezone: String,
    val title: String,
    val type: EventType
)
