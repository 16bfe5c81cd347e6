/*
 * Describes one event for display, with its organizer and users as EventUserInformationViewEntity,
 * its skills as SkillViewEntity and its address images as AddressGalleryViewEntity. The primary
 * constructor takes every field as given. The secondary constructor turns the smaller profile-list
 * shape into this one. eventIsFinished and eventIsMine are stored flags, not computed on read, so
 * they keep whatever value was passed when the object was built.
 */
package app.events6

import app.events5.toEpochMillis
import org.lannera.viwin.data.solmeNia.events.all.EventType

/**
 * The secondary constructor normalises loose inputs. An empty address becomes null, and an empty
 * latString falls back to latitude. A capacity of 0 or below becomes null, while 30 stays 30. A
 * price that isn't a whole number parses to 0, so "25" gives 25 but "25.5" gives 0. The event
 * counts as finished when isClosedToBeCompleted is set or when endTime's epoch milliseconds lie
 * between 1 and the current time. An end in the future, or a result of 0 or less, leaves it open.
 * For every event built this way, isDonation is 0, users is empty and eventIsMine is false.
 */
data class EventInformationViewEntity(
    val about: String,
    val addressDescription: String? = null,
    val addressGallery: ArrayList<AddressGalleryViewEntity>? = null,
    val createdAt: String? = null,
    val currency: String? = null,
    val endTime: String,
    val files: ArrayList<Any> = arrayListOf(),
    val id: Int,
    val isDonation: Int,
    val isFollow: Boolean,
    val lat: String,
    val link: String? = null,
    val lng: String,
    val skillResponseModel: SkillViewEntity,
    val maxCapacity: Int? = null,
    val pendingUsersCount: String? = null,
    val price: Int,
    val privacy: String,
    val skills: ArrayList<SkillViewEntity>,
    val slug: String,
    val startTime: String,
    val timezone: String,
    val title: String,
    val type: EventType,
    val eventUserInformationSolmeNia: EventUserInformationViewEntity,
    val userStatus: String? = null,
    val users: ArrayList<EventUserInformationViewEntity>,
    val usersCount: String? = null,
    val eventIsFinished : Boolean,
    val eventIsMine : Boolean,
) {
    /**
     * An event of a profile's event list, which carries fewer fields: the description becomes
     * [about], the status the privacy, the location's fields lat and lng, and the main skill the
     * only skill. Whether it is finished follows from [endTime].
     */
    constructor(
        address: String,
        category: String,
        certificates: ArrayList<Any>,
        createdAt: String?,
        description: String,
        endTime: String,
        eventFileInformationSolmeNia: List<Any>,
        id: Int,
        maximumParticipantCount: Int,
        isFollowingThisEvent: Boolean,
        latString: String,
        latitude: String,
        longitude: String,
        mainSkillViewEntity: SkillViewEntity,
        minimumParticipantCount: Int,
        price: String,
        ratingCount: Int,
        shortDescription: String,
        slug: String,
        sponsors: ArrayList<Any>,
        startTime: String,
        status: String,
        title: String,
        type: EventType,
        eventUserInformationViewEntity: EventUserInformationViewEntity,
        videoUrl: String,
        videoThumbnailUrl: ArrayList<String>,
        zipCode: String,
        isClosedToBeCompleted: Boolean,
        isEventHorizontalViewVisible: Boolean,
    ) : this(
        about = description,
        addressDescription = address.ifEmpty { null },
        createdAt = createdAt,
        endTime = endTime,
        files = ArrayList(eventFileInformationSolmeNia),
        id = id,
        isDonation = 0,
        isFollow = isFollowingThisEvent,
        lat = latString.ifEmpty { latitude },
        lng = longitude,
        skillResponseModel = mainSkillViewEntity,
        maxCapacity = maximumParticipantCount.takeIf { it > 0 },
        price = price.toIntOrNull() ?: 0,
        privacy = status,
        skills = arrayListOf(mainSkillViewEntity),
        slug = slug,
        startTime = startTime,
        timezone = "",
        title = title,
        type = type,
        eventUserInformationSolmeNia = eventUserInformationViewEntity,
        users = arrayListOf(),
        eventIsFinished = isClosedToBeCompleted || endTime.toEpochMillis().let { it in 1..System.currentTimeMillis() },
        eventIsMine = false,
    )
}
