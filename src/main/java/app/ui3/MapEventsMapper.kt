/*
 * Maps a map-events response to the map screen's view entity in one pass, producing one
 * EventInformationViewEntity per event in the same order. Files, main skill and owner are copied
 * field by field into their own view entities; only the start time and the type are transformed.
 */
package app.ui3

import event.model.MapEventsResponseModel
import java.text.SimpleDateFormat
import java.util.Locale
import map.view.EventInformationViewEntity
import map.view.FileInformationViewEntity
import map.view.MainSkillInformationViewEntity
import map.view.MapEventsViewEntity
import map.view.UserInformationViewEntity
import org.lannera.viwin.data.solmeNia.map.events.MapEventType
import app.entity.toMillisFraction

/**
 * Unrecognised or differently cased type strings fall back to SOCIAL. The start time reads as
 * weekday, month and day, as the search's event cards show it. The map position is left at zero
 * with no distance.
 */
fun MapEventsResponseModel.toEventsModel(): MapEventsViewEntity =
    MapEventsViewEntity(
        eventInformationResponseModels.map { event ->
            val skill = event.mainSkillInformationResponseModel
            // User fields are passed by position, so their order has to follow
            // UserInformationViewEntity's constructor; the main skill's four arguments work the
            // same way.
            val user = event.userInformationResponseModel
            // The start time first goes through toMillisFraction and is then parsed with a pattern
            // ending in fractional milliseconds and a literal Z. A string that does not match
            // throws ParseException and fails the whole mapping. The Z is matched as a plain
            // letter, and both formatters use the device's default time zone, so the day shown is
            // the day written in the string.
            EventInformationViewEntity(
                createdAt = event.createdAt,
                endTime = event.endTime,
                files = ArrayList(event.files.map { FileInformationViewEntity(it.id, it.name, it.url) }),
                id = event.id,
                isFollow = event.isFollow,
                lat = event.lat,
                lng = event.lng,
                mainSkill = MainSkillInformationViewEntity(skill.id, skill.name, skill.sticker, skill.main),
                slug = event.slug,
                startTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
                    .parse(event.startTime.toMillisFraction())!!
                    .let { SimpleDateFormat("E, MMM d", Locale.ENGLISH).format(it) },
                title = event.title,
                type = when (event.type) {
                    "social" -> MapEventType.SOCIAL
                    "group" -> MapEventType.GROUP
                    "paid" -> MapEventType.PAID
                    else -> MapEventType.SOCIAL
                },
                userViewEntity = UserInformationViewEntity(
                    user.createdAt,
                    user.email,
                    user.firstName,
                    user.followersCount,
                    user.id,
                    user.isCompleteBankAccount,
                    user.isOnline,
                    user.lastName,
                    user.lat,
                    user.lng,
                    user.location,
                    user.photoUrl,
                    user.provider,
                    user.providerId,
                    user.updatedAt,
                    user.username,
                ),
            )
        },
        0.0,
        0.0,
        0.0,
        null,
    )
