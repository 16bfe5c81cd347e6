/*
 * Holds an event for display: its description, times, timezone, coordinates, price and currency,
 * capacity, privacy, slug and attached files. It also nests its main skill, its user and
 * TicketEventType, and records whether the event is followed.
 */
package event.entity

import java.util.ArrayList

import org.lannera.viwin.data.solmeNia.events.ticket.TicketEventType

/**
 * Times, coordinates and price are strings, isDonation is an Int, and files are a mutable
 * ArrayList. price and userStatus may be null.
 */
data class EventInformationViewEntity(
    val about: String,
    val createdAt: String,
    val currency: String,
    val endTime: String,
    val fileInformationSolmeNia: ArrayList<FileInformationViewEntity>,
    val id: Int,
    val isDonation: Int,
    val isFollow: Boolean,
    val lat: String,
    val lng: String,
    val mainSkillViewEntity: MainSkillViewEntity,
    val maxCapacity: Int,
    val price: String?,
    val privacy: String,
    val slug: String,
    val startTime: String,
    val timezone: String,
    val title: String,
    val type: TicketEventType,
    val userInformationViewEntity: UserInformationViewEntity,
    val userStatus: String?
)
