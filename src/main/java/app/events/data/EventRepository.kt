/*
 * Implements EventDataSource by running each method's single EventApi endpoint inside
 * networkHelper.call, passing its arguments through unchanged. Each method is a single-expression
 * suspend function, so its return type is whatever call yields for that endpoint. The class keeps
 * no state beyond its two constructor references, so the calls need no particular order.
 */
package app.events.data

import app.api.EventApi
import app.coroutines.ApiRequestExecutor
import app.events.request.AddEventRequestModel
import event.update.UpdateEventRequestModel
import org.lannera.viwin.data.network.requestModels.events.AttendedStatus

/**
 * apiService is a public property, so it can be read from outside the class; networkHelper is
 * private.
 */
class EventRepository(val apiService: EventApi,private  val networkHelper: ApiRequestExecutor): EventDataSource {

    override suspend fun submit(request: AddEventRequestModel) = networkHelper.call { apiService.createEvent(request) }

    /**
     * The request sent is the one named inside the lambda, so this method runs attendEvent with
     * eventId.
     */
    override suspend fun fetchEvent(eventId: String) = networkHelper.call { apiService.attendEvent(eventId) }

    override suspend fun fetchEventDetails(eventId: String) = networkHelper.call { apiService.listEventUsers(eventId) }

    override suspend fun fetchUser(userId: String) = networkHelper.call { apiService.cancelAttendance(userId) }

    override suspend fun fetchSchedule(eventId: String) = networkHelper.call { apiService.removeRequest(eventId) }

    /**
     * The arguments reach updateAttendStatus in the same order: eventId, userId, then body.
     */
    override suspend fun updateAttendance(eventId: String, userId:String ,body: AttendedStatus) = networkHelper.call { apiService.updateAttendStatus(eventId,userId,body) }

    override suspend fun fetchTickets(ticketsId: String) = networkHelper.call { apiService.getCheckedIn(ticketsId) }

    override suspend fun fetchPhoto(photoId: String) = networkHelper.call { apiService.deleteEvent(photoId) }

    /**
     * The three strings go to postData by position as name, type and value, so reordering these
     * parameters changes the request.
     */
    override suspend fun fetchRegistrations(name: String, type: String, value: String) = networkHelper.call { apiService.postData(name,type,value) }

    override suspend fun fetchCurrentUser() = networkHelper.call { apiService.refresh() }

    override suspend fun fetchVenue(pageKey: String) = networkHelper.call { apiService.loadPage(pageKey) }

    override suspend fun fetchSession(itemKey: String) = networkHelper.call { apiService.deleteItem(itemKey) }

    override suspend fun fetchSpeakers(itemKey: String) = networkHelper.call { apiService.updateItem(itemKey) }

    override suspend fun fetchSummary(eventId: String) = networkHelper.call { apiService.getSummary(eventId) }

    override suspend fun fetchReport(eventId: String, request: UpdateEventRequestModel) = networkHelper.call { apiService.updateEvent(eventId, request) }
}
