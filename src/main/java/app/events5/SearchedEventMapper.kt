/*
 * Maps the search response one event to one entity, copying most fields unchanged and building the
 * nested gallery, file, skill and owner entities by position. The start time is parsed and then
 * formatted in the device's default zone, so the day shown is the calendar day written in the
 * server string, not that day converted to local time. A start time that cannot be parsed makes
 * parse throw ParseException and the whole mapping fails; EventClient.searchEvents turns that into
 * a failed Result through mapCatching.
 */
package app.events5

import event.SearchedEventsResponseModel
import java.text.SimpleDateFormat
import java.util.Locale
import org.lannera.viwin.data.solmeNia.events.search.SearchEventType
import viewentity.AddressGalleryViewEntity
import viewentity.EventInformationViewEntity
import viewentity.EventListViewEntity
import viewentity.FileInformationViewEntity
import viewentity.MainSkillInformationViewEntity
import viewentity.SkillInformationViewEntity
import viewentity.UserInformationViewEntity
import app.entity.toMillisFraction

/**
 * The search answer as the map's event results show it; the start time reads as weekday, month and
 * day, and an unknown type counts as social.
 */
internal fun SearchedEventsResponseModel.toEventListViewEntity(): EventListViewEntity =
    EventListViewEntity(eventInformationResponseModels.map { event ->
        EventInformationViewEntity(
            about = event.about,
            addressDescription = event.addressDescription,
            addressGallery = event.addressGallery?.mapTo(ArrayList()) { AddressGalleryViewEntity(it.id, it.url) },
            createdAt = event.createdAt,
            currency = event.currency,
            endTime = event.endTime,
            fileInformationSolmeNia = event.fileInformationResponseModels.mapTo(ArrayList()) {
                // Positional: id, name, url.
                FileInformationViewEntity(it.id, it.name, it.url)
            },
            id = event.id,
            isDonation = event.isDonation,
            isFollow = event.isFollow,
            lat = event.lat,
            link = event.link,
            lng = event.lng,
            mainSkillInformationViewEntity = event.mainSkillInformationResponseModel.let {
                // The arguments go by position: id, main flag, name, sticker. The sub-skills below
                // use the same order.
                MainSkillInformationViewEntity(it.id, it.main, it.name, it.sticker)
            },
            maxCapacity = event.maxCapacity,
            pendingUsersCount = event.pendingUsersCount,
            price = event.price,
            privacy = event.privacy,
            skillInformationSolmeNia = event.skillInformationResponseModels.mapTo(ArrayList()) {
                SkillInformationViewEntity(it.id, it.main, it.name, it.sticker)
            },
            slug = event.slug,
            startTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.ENGLISH)
                .parse(event.startTime.toMillisFraction())!!
                .let { SimpleDateFormat("E, MMM d", Locale.ENGLISH).format(it) },
            timezone = event.timezone,
            title = event.title,
            type = when (event.type) {
                "paid" -> SearchEventType.PAID
                "group" -> SearchEventType.GROUP
                else -> SearchEventType.SOCIAL
            },
            userInformationViewEntity = event.userInformationResponseModel.let {
                // All fourteen owner fields go by position, so this order must follow the
                // constructor's parameter order; none is defaulted or changed.
                UserInformationViewEntity(
                    it.createdAt, it.email, it.firstName, it.followersCount, it.id, it.isCompleteBankAccount,
                    it.isOnline, it.lastName, it.lat, it.lng, it.location, it.photoUrl, it.updatedAt, it.username
                )
            },
            userStatus = event.userStatus,
            usersCount = event.usersCount
        )
    })
