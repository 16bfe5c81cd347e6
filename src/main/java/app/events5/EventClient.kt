/*
 * Implements EventRepository by forwarding each call to one EventDataSource request and, for the
 * list, search and detail reads, turning the response into view entities with the mappers of this
 * package. Those reads go through Result.mapCatching, so a failed request stays a failure, and an
 * exception thrown while mapping (such as an unknown ticket status in the detail mapper) also
 * becomes a failure instead of escaping. The write calls hand the data source's Result back
 * unchanged. Only the pending-attendee list bypasses the data source and calls EventApi through
 * ApiRequestExecutor.call.
 */
package app.events5

import app.api.EventApi
import app.attend.AttendEventResponseModel
import app.attendance.ChangeAttendedUserStatusResponseModel
import app.coroutines.ApiRequestExecutor
import app.dto.eventfee.EventFeeInformation
import app.entity.EventInformationViewEntity
import app.events.data.EventDataSource
import app.events.request.AddEventRequestModel
import app.events6.AllEventsViewEntity
import app.feature.details.CheckedMembersViewEntity
import app.feature.labels.MembersViewEntity
import app.feature.names.PendingMembersViewEntity
import app.model.CancelAttendRequestResponseModel
import event.response.AddEventResponseModel
import event.update.UpdateEventRequestModel
import kotlin.Lazy
import org.koin.java.KoinJavaComponent.inject
import org.lannera.viwin.data.network.requestModels.events.EventPrivacyType
import org.lannera.viwin.data.network.requestModels.events.EventType
import org.lannera.viwin.data.solmeNia.events.AttendedStatus
import response.StatusMessageResponse
import viewentity.EventsViewEntity
import org.lannera.viwin.data.network.requestModels.events.AttendedStatus as RequestAttendedStatus

/**
 * [EventRepository] over the event requests of [EventDataSource]; the dependencies are resolved by
 * Koin on first use.
 */
class EventClient : EventRepository {
    /**
     * Koin's inject returns a Lazy, so nothing is looked up at construction; each dependency is
     * resolved the first time its value is read, and a missing definition fails at that moment,
     * not when the client is built.
     */
    private val dataSourceLazy: Lazy<EventDataSource> = inject(EventDataSource::class.java)
    /**
     * apiLazy and networkHelperLazy are read only in getEventAttendees, so they stay unresolved
     * unless that call is made.
     */
    private val apiLazy: Lazy<EventApi> = inject(EventApi::class.java)
    private val networkHelperLazy: Lazy<ApiRequestExecutor> = inject(ApiRequestExecutor::class.java)

    private val dataSource: EventDataSource
        get() = dataSourceLazy.value

    override suspend fun fetchAllEvents(): Result<AllEventsViewEntity> =
        dataSource.fetchCurrentUser().mapCatching { it.toAllEventsViewEntity() }

    /**
     * Only the response's event field is mapped, and the detail mapper reads the clock here, so
     * remainingTimeToStart and eventTimeState describe the moment of this call.
     */
    override suspend fun getEventDetails(eventId: String): Result<EventInformationViewEntity> =
        dataSource.fetchVenue(eventId).mapCatching { it.event.toEventInformationViewEntity() }

    override suspend fun searchEvents(term: String): Result<EventsViewEntity> =
        dataSource.fetchSession(term).mapCatching { it.toEventListViewEntity() }

    override suspend fun getEventTickets(eventId: String): Result<MembersViewEntity> =
        dataSource.fetchEventDetails(eventId).mapCatching { MembersViewEntity(it.toMembers()) }

    /**
     * call wraps the API request in a Result; every pending user is mapped, in the order the
     * response lists them.
     */
    override suspend fun getEventAttendees(eventId: String): Result<PendingMembersViewEntity> =
        networkHelperLazy.value.call { apiLazy.value.listPendingUsers(eventId) }
            .mapCatching { response -> PendingMembersViewEntity(response.users.map { it.toRequestedUserInformationViewEntity() }) }

    override suspend fun getEventFeed(eventId: String): Result<CheckedMembersViewEntity> =
        dataSource.fetchTickets(eventId).mapCatching { CheckedMembersViewEntity(it.toMembers()) }

    override suspend fun updateAttendeeStatus(
        eventId: String,
        username: String,
        status: AttendedStatus
    ): Result<ChangeAttendedUserStatusResponseModel> {
        // The when is an expression over the enum, so a new AttendedStatus constant stops this
        // from compiling until it is given a request status.
        val requestStatus = when (status) {
            AttendedStatus.ACCEPTED -> RequestAttendedStatus.ACCEPTED_STATUS
            AttendedStatus.REJECTED -> RequestAttendedStatus.REJECTED_STATUS
            AttendedStatus.REMOVED -> RequestAttendedStatus.REMOVED_STATUS
        }
        return dataSource.updateAttendance(eventId, username, requestStatus)
    }

    override suspend fun attendEvent(eventId: String): Result<AttendEventResponseModel> =
        dataSource.fetchEvent(eventId)

    override suspend fun joinEvent(eventId: String): Result<StatusMessageResponse> =
        dataSource.fetchPhoto(eventId)

    override suspend fun leaveEvent(eventId: String): Result<CancelAttendRequestResponseModel> =
        dataSource.fetchSchedule(eventId)

    override suspend fun cancelEvent(eventId: String): Result<CancelAttendRequestResponseModel> =
        dataSource.fetchUser(eventId)

    override suspend fun deleteEvent(eventId: String): Result<CancelAttendRequestResponseModel> =
        dataSource.fetchUser(eventId)

    override suspend fun getFeeInformation(price: String): Result<EventFeeInformation> =
        dataSource.fetchSpeakers(price)

    override suspend fun updateEvent(eventId: String, request: UpdateEventRequestModel): Result<AddEventResponseModel> =
        dataSource.fetchReport(eventId, request)

    /**
     * The seventeen parameters are passed to AddEventRequestModel by position, so their order here
     * must match that constructor's parameter order.
     */
    override suspend fun createEvent(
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
    ): Result<AddEventResponseModel> = dataSource.submit(
        AddEventRequestModel(
            about, addressDescription, addressGallery, endTime, files, isDonation, lat, link, lng,
            mainSkillId, maxCapacity, price, privacy, startTime, subSkillIds, title, type
        )
    )
}
