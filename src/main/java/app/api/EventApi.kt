/*
 * Declares the Retrofit endpoints for events: creating, editing and deleting them; attending or
 * cancelling; handling attendees' requests and status; and reading lists, details, searches,
 * suggestions, summaries and fees. Request bodies go as serialized models, except the attendance
 * status, which goes as a single form field. Every method returns the raw Response, so HTTP
 * failures reach the caller as answers rather than exceptions.
 */
package app.api

import app.attend.AttendEventResponseModel
import app.attendance.ChangeAttendedUserStatusResponseModel
import app.dto.eventfee.EventFeeInformation
import app.event.model.AllEventsResponseModel
import app.event.model.EventDetailsResponseModel
import app.event.model.PendingUsersResponseModel
import app.events.request.AddEventRequestModel
import app.model.CancelAttendRequestResponseModel
import attendance.AttendedUsersResponseModel
import com.google.gson.JsonObject
import event.SearchedEventsResponseModel
import event.response.AddEventResponseModel
import event.update.UpdateEventRequestModel
import org.lannera.viwin.data.network.requestModels.events.AttendedStatus
import response.StatusMessageResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The event endpoints; the answers are turned into Results by ApiRequestExecutor.call.
 * refresh, loadPage, deleteItem, updateItem and postData are the same requests as listEvents,
 * getEvent, searchEvents, getFee and getEventSuggestions.
 */
interface EventApi {

    /**
     * The request model is serialized as the body by whatever converter the Retrofit instance has
     * registered.
     */
    @POST("api/events")
    suspend fun createEvent(@Body request: AddEventRequestModel): Response<AddEventResponseModel>

    /**
     * Attending and cancelAttendance share api/events/{id}/attend and differ only in POST versus
     * DELETE.
     */
    @POST("api/events/{id}/attend")
    suspend fun attendEvent(@Path("id") id: String): Response<AttendEventResponseModel>

    /**
     * These are the event's users, kept as a list separate from the pending requests below.
     */
    @GET("api/events/{id}/users")
    suspend fun listEventUsers(@Path("id") id: String): Response<AttendedUsersResponseModel>

    /**
     * Users whose request still waits for a decision. updateAttendStatus moves them on.
     */
    @GET("api/events/{id}/users/pending")
    suspend fun listPendingUsers(@Path("id") id: String): Response<PendingUsersResponseModel>

    /**
     * This removes an existing attendance. A request that has not yet been accepted is withdrawn
     * through removeRequest instead.
     */
    @DELETE("api/events/{id}/attend")
    suspend fun cancelAttendance(@Path("id") id: String): Response<CancelAttendRequestResponseModel>

    /**
     * This path ends in /request rather than /attend, but the response model is the same as in
     * cancelAttendance.
     */
    @DELETE("api/events/{id}/request")
    suspend fun removeRequest(@Path("id") id: String): Response<CancelAttendRequestResponseModel>

    /** Sends status=accepted, rejected or removed (AttendedStatus.toString). */
    @FormUrlEncoded
    @PUT("api/events/{eventId}/users/{userId}")
    suspend fun updateAttendStatus(
        @Path("eventId") eventId: String,
        @Path("userId") userId: String,
        @Field("status") status: AttendedStatus,
    ): Response<ChangeAttendedUserStatusResponseModel>

    /**
     * Checked-in users come back in the same model as listEventUsers, so the same mapping reads
     * both.
     */
    @GET("api/events/{id}/checked-in")
    suspend fun getCheckedIn(@Path("id") id: String): Response<AttendedUsersResponseModel>

    @DELETE("api/events/{id}")
    suspend fun deleteEvent(@Path("id") id: String): Response<StatusMessageResponse>

    /**
     * An update answers with the same model as createEvent.
     */
    @PUT("api/events/{id}")
    suspend fun updateEvent(@Path("id") id: String, @Body request: UpdateEventRequestModel): Response<AddEventResponseModel>

    /**
     * The summary comes back as a raw JsonObject, so the caller must read its fields by name
     * without a typed model.
     */
    @GET("api/events/{id}/summary")
    suspend fun getSummary(@Path("id") id: String): Response<JsonObject>

    /**
     * listEvents and refresh send exactly the same request.
     */
    @GET("api/events")
    suspend fun listEvents(): Response<AllEventsResponseModel>

    @GET("api/events")
    suspend fun refresh(): Response<AllEventsResponseModel>

    /**
     * slug fills one path segment, and Retrofit percent-encodes it; a slash inside it becomes %2F
     * rather than a new segment.
     */
    @GET("api/events/{slug}")
    suspend fun getEvent(@Path("slug") slug: String): Response<EventDetailsResponseModel>

    @GET("api/events/{slug}")
    suspend fun loadPage(@Path("slug") slug: String): Response<EventDetailsResponseModel>

    /**
     * An empty query still sends q= with no value.
     */
    @GET("api/events/search")
    suspend fun searchEvents(@Query("q") query: String): Response<SearchedEventsResponseModel>

    @GET("api/events/search")
    suspend fun deleteItem(@Query("q") query: String): Response<SearchedEventsResponseModel>

    /**
     * name, type and value each become their own query parameter, for example
     * ?name=x&type=y&value=z.
     */
    @GET("api/events/suggestions")
    suspend fun getEventSuggestions(
        @Query("name") name: String,
        @Query("type") type: String,
        @Query("value") value: String,
    ): Response<SearchedEventsResponseModel>

    @GET("api/events/suggestions")
    suspend fun postData(
        @Query("name") name: String,
        @Query("type") type: String,
        @Query("value") value: String,
    ): Response<SearchedEventsResponseModel>

    /**
     * price travels as text, for example price=10, so the caller decides how the number is
     * formatted.
     */
    @GET("api/events/fee")
    suspend fun getFee(@Query("price") price: String): Response<EventFeeInformation>

    @GET("api/events/fee")
    suspend fun updateItem(@Query("price") price: String): Response<EventFeeInformation>
}
