/*
 * Declares the event network calls as suspend functions. Each returns a Result, so the caller
 * checks for success or failure instead of catching. The parameter names and return types form the
 * contract, and several calls share a response type.
 */
package app.events.data

import app.attend.AttendEventResponseModel
import app.attendance.ChangeAttendedUserStatusResponseModel
import app.dto.eventfee.EventFeeInformation
import app.event.model.AllEventsResponseModel
import app.event.model.EventDetailsResponseModel
import app.events.request.AddEventRequestModel
import app.model.CancelAttendRequestResponseModel
import attendance.AttendedUsersResponseModel
import com.google.gson.JsonObject
import event.SearchedEventsResponseModel
import event.response.AddEventResponseModel
import event.update.UpdateEventRequestModel
import org.lannera.viwin.data.network.requestModels.events.AttendedStatus
import response.StatusMessageResponse

/**
 * The event requests of [EventRepository], one EventApi call each.
 */
interface EventDataSource {
    suspend fun submit(request: AddEventRequestModel): Result<AddEventResponseModel>

    suspend fun fetchEvent(eventId: String): Result<AttendEventResponseModel>

    suspend fun fetchEventDetails(eventId: String): Result<AttendedUsersResponseModel>

    suspend fun fetchUser(userId: String): Result<CancelAttendRequestResponseModel>

    suspend fun fetchSchedule(eventId: String): Result<CancelAttendRequestResponseModel>

    /**
     * Takes the network-layer AttendedStatus as the request body, not the type of the same name
     * that the attendees screen uses.
     */
    suspend fun updateAttendance(eventId: String, userId: String, body: AttendedStatus): Result<ChangeAttendedUserStatusResponseModel>

    suspend fun fetchTickets(ticketsId: String): Result<AttendedUsersResponseModel>

    suspend fun fetchPhoto(photoId: String): Result<StatusMessageResponse>

    suspend fun fetchRegistrations(name: String, type: String, value: String): Result<SearchedEventsResponseModel>

    suspend fun fetchCurrentUser(): Result<AllEventsResponseModel>

    suspend fun fetchVenue(pageKey: String): Result<EventDetailsResponseModel>

    suspend fun fetchSession(itemKey: String): Result<SearchedEventsResponseModel>

    suspend fun fetchSpeakers(itemKey: String): Result<EventFeeInformation>

    /**
     * Returns the raw JSON object; parsing it is left to the caller.
     */
    suspend fun fetchSummary(eventId: String): Result<JsonObject>

    /**
     * Sends an update request model and returns the same response type as submit.
     */
    suspend fun fetchReport(eventId: String, request: UpdateEventRequestModel): Result<AddEventResponseModel>
}
