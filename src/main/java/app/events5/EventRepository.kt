package app.events5

import app.attend.AttendEventResponseModel
import app.attendance.ChangeAttendedUserStatusResponseModel
import app.dto.eventfee.EventFeeInformation
import app.entity.EventInformationViewEntity
import app.events6.AllEventsViewEntity
import app.feature.details.CheckedMembersViewEntity
import app.feature.labels.MembersViewEntity
import app.feature.names.PendingMembersViewEntity
import app.model.CancelAttendRequestResponseModel
import event.response.AddEventResponseModel
import event.update.UpdateEventRequestModel
import org.lannera.viwin.data.network.requestModels.events.EventPrivacyType
import org.lannera.viwin.data.network.requestModels.events.EventType
import org.lannera.viwin.data.solmeNia.events.AttendedStatus
import response.StatusMessageResponse
import viewentity.EventsViewEntity

typealias EventClientContract = EventRepository

/**
 * The events as the view models see them: lists, details, attendance and attendees.
 */
interface EventRepository {
    suspend fun fetchAllEvents(): Result<AllEventsViewEntity>

    /** The event by id or slug. */
    suspend fun getEventDetails(eventId: String): Result<EventInformationViewEntity>

    /** Events whose name matches the search term. */
    suspend fun searchEvents(term: String): Result<EventsViewEntity>

    /** Accepted attendees. */
    suspend fun getEventTickets(eventId: String): Result<MembersViewEntity>

    /** Requests waiting for the owner. */
    suspend fun getEventAttendees(eventId: String): Result<PendingMembersViewEntity>

    /** Attendees whose ticket was checked in. */
    suspend fun getEventFeed(eventId: String): Result<CheckedMembersViewEntity>

    suspend fun updateAttendeeStatus(eventId: String, username: String, status: AttendedStatus): Result<ChangeAttendedUserStatusResponseModel>

    /** Attends a free event or asks to attend a group event. */
    suspend fun attendEvent(eventId: String): Result<AttendEventResponseModel>

    /** The owner deletes the event. */
    suspend fun joinEvent(eventId: String): Result<StatusMessageResponse>

    /** Withdraws a pending request. */
    suspend fun leaveEvent(eventId: String): Result<CancelAttendRequestResponseModel>

    /** Gives up an accepted place of a paid event. */
    suspend fun cancelEvent(eventId: String): Result<CancelAttendRequestResponseModel>

    /** Gives up an accepted place of a free event. */
    suspend fun deleteEvent(eventId: String): Result<CancelAttendRequestResponseModel>

    /** What a buyer pays and the owner receives for a ticket price. */
    suspend fun getFeeInformation(price: String): Result<EventFeeInformation>

    /** The owner saves the edited event. */
    suspend fun updateEvent(eventId: String, request: UpdateEventRequestModel): Result<AddEventResponseModel>

    /** Creates an event from the wizard's answers; the files are ids of uploaded files. */
    suspend fun createEvent(
        about: String,
        addressDescription: String,
        addressGallery: List<String>,
        endTime: String,
        files: List<String>,
        isDonation: Boolean,
        lat: String,
        link: String,
        lng: String,
        mainSkillId: Int,
        maxCapacity: Int?,
        price: Int,
        privacy: EventPrivacyType,
        startTime: String,
        subSkillIds: List<String>,
        title: String,
        type: EventType
    ): Result<AddEventResponseModel>
}
