/*
 * Turns the ticket list responses into view entities for the ticket screens. Both list functions
 * map each ticket the same way through toTicketInformationViewEntity, which passes the ticket's
 * event to toEventInformationViewEntity. That function copies the event's plain fields, builds the
 * nested user, main skill and files, and resolves the event type from its name.
 */
package app.mapping

import app.model2.EventInformationResponseModel
import app.model2.TicketInformationResponseModel
import app.model2.TicketsInformationResponseModel
import event.entity.EventInformationViewEntity
import event.entity.FileInformationViewEntity
import event.entity.MainSkillViewEntity
import event.entity.TicketInformationViewEntity
import event.entity.UserInformationViewEntity
import org.lannera.viwin.data.solmeNia.events.ticket.TicketEventType

/** Tickets of the upcoming or past list. */
fun TicketsInformationResponseModel.toCurrencyHistorySolmeNia(): List<TicketInformationViewEntity> =
    ticketInformationResponseModels.map { it.toTicketInformationViewEntity() }

/** Tickets an order or a confirmed payment granted. */
fun TicketsInformationResponseModel.toCurrencyRateSolmeNia(): List<TicketInformationViewEntity> =
    ticketInformationResponseModels.map { it.toTicketInformationViewEntity() }

/**
 * Copies the ticket's own fields unchanged; only the nested event is converted, so each ticket's
 * event follows the rules of the function below.
 */
fun TicketInformationResponseModel.toTicketInformationViewEntity(): TicketInformationViewEntity =
    TicketInformationViewEntity(
        createdAt = createdAt,
        eventInformationViewEntity = eventInformationResponseModel.toEventInformationViewEntity(),
        id = id,
        status = status,
        statusText = statusText,
        uuid = uuid
    )

fun EventInformationResponseModel.toEventInformationViewEntity(): EventInformationViewEntity {
    // The user and skill are read once so the nested constructors below can take their fields by
    // position; the UserInformationViewEntity arguments must stay in that constructor's order.
    val user = userInformationResponseModel
    val skill = mainSkillResponseModel
    // Each file keeps its id, name and url in a fresh ArrayList. The type string is compared with
    // each TicketEventType name ignoring case, so "social" gives SOCIAL, and a string that matches
    // no name also gives SOCIAL.
    return EventInformationViewEntity(
        about = about,
        createdAt = createdAt,
        currency = currency,
        endTime = endTime,
        fileInformationSolmeNia = ArrayList(fileInformationResponseModels.map { FileInformationViewEntity(it.id, it.name, it.url) }),
        id = id,
        isDonation = isDonation,
        isFollow = isFollow,
        lat = lat,
        lng = lng,
        mainSkillViewEntity = MainSkillViewEntity(skill.id, skill.main, skill.name, skill.sticker),
        maxCapacity = maxCapacity,
        price = price,
        privacy = privacy,
        slug = slug,
        startTime = startTime,
        timezone = timezone,
        title = title,
        type = TicketEventType.entries.firstOrNull { it.name.equals(type, ignoreCase = true) } ?: TicketEventType.SOCIAL,
        userInformationViewEntity = UserInformationViewEntity(
            user.createdAt, user.email, user.firstName, user.followersCount, user.id,
            user.isCompleteBankAccount, user.isOnline, user.lastName, user.lat, user.lng,
            user.location, user.photoUrl, user.updatedAt, user.username
        ),
        userStatus = userStatus
    )
}
