/*
 * Holds the state of an events screen and fills it either with the full event list or with the
 * events of the profile named by incomingUsername. refreshEvents is the entry point: it marks the
 * state as refreshing or loading, then picks the loader by whether incomingUsername is null. Each
 * loader either emits a copy of the state with data filled in and both loading flags cleared, or
 * clears the flag and shows an error whose actions call refreshEvents again. Both loaders keep
 * only finished events when eventListType is PAST and only unfinished ones otherwise.
 */
package app.events.ui

import app.errors.BaseViewModel
import app.events5.EventRepository
import app.events6.AllEventsViewEntity
import app.events6.EventInformationViewEntity
import app.events6.EventUserInformationViewEntity
import app.events6.SkillViewEntity
import app.gallery.GalleryService
import org.lannera.viwin.data.solmeNia.profile.profile.ProfileEventType
import app.ui.state.EventsScreenState
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import org.lannera.viwin.data.solmeNia.events.all.EventType
import org.lannera.viwin.data.viewModelEntries.normal.events.list.EventListType
import org.koin.java.KoinJavaComponent.inject

class EventListViewModel : BaseViewModel<EventsScreenState, Any>(
    MutableStateFlow(
        EventsScreenState(
            incomingUsername = null,
            data = null,
            eventListType = EventListType.UP_COMING,
            isRefreshing = false,
            isInformationFetcherLoading = false
        )
    )
) {
    /**
     * Both dependencies are resolved from Koin lazily, on first use.
     */
    private val eventRepository by inject<EventRepository>(EventRepository::class.java)
    private val eventDetailRepository by inject<GalleryService>(GalleryService::class.java)

    /**
     * isDataAlreadyExists picks which flag a failure clears, isRefreshing when there was data and
     * isInformationFetcherLoading otherwise, matching the flag refreshEvents set before calling.
     */
    private suspend fun loadEventList(isDataAlreadyExists: Boolean) {
        val events = eventRepository.fetchAllEvents()
        val eventType = state.value.eventListType
        events.onFailure {
            if (isDataAlreadyExists) {
                emit(state.value.copy(isRefreshing = false))
            } else {
                emit(state.value.copy(isInformationFetcherLoading = false))
            }
            // The retry snackbar is requested only when there was no data yet; both actions rerun
            // refreshEvents with the same flag.
            showError(it, isShowRetrySnackbar = !isDataAlreadyExists, { refreshEvents(isDataAlreadyExists) }) {
                refreshEvents(isDataAlreadyExists)
            }
        }.onSuccess { response ->
            val newResponse = response.eventInformationSolmeNia.filter {
                // PAST keeps finished events; every other list type keeps the ones not yet
                // finished.
                if (eventType == EventListType.PAST) it.eventIsFinished else !it.eventIsFinished
            }
            emit(
                state.value.copy(
                    data = AllEventsViewEntity(newResponse),
                    isInformationFetcherLoading = false,
                    isRefreshing = false
                )
            )
        }
    }

    private suspend fun loadEventDetails(isDataAlreadyExists: Boolean) {
        // The !! relies on refreshEvents calling this only after checking that incomingUsername is
        // non-null.
        val events = eventDetailRepository.reportPhoto(state.value.incomingUsername!!)
        val eventType = state.value.eventListType
        events.onFailure {
            if (isDataAlreadyExists) {
                emit(state.value.copy(isRefreshing = false))
            } else {
                emit(state.value.copy(isInformationFetcherLoading = false))
            }
            showError(it, isShowRetrySnackbar = !isDataAlreadyExists, { refreshEvents(isDataAlreadyExists) }) {
                refreshEvents(isDataAlreadyExists)
            }
        }.onSuccess { response ->
            val mappedDataList =
                response.profileInformation.events.filter {
                    if (eventType == EventListType.PAST) it.eventIsFinished else !it.eventIsFinished
                }.map { event ->
                    val imageUrlList = event.profileEventFileInformationViewEntityList.map {
                        it.url
                    }
                    val mainSkill = event.profileEventMainSkillViewEntity
                    val mappedSkill = SkillViewEntity(
                        mainSkill.id, mainSkill.main, mainSkill.name, mainSkill.sticker
                    )

                    // Maps each profile event type to the event type with the same name; the when
                    // has no else branch, so adding a ProfileEventType constant stops this from
                    // compiling until it is mapped.
                    val mappedType = when (event.type) {
                        ProfileEventType.PAID -> EventType.PAID
                        ProfileEventType.GROUP -> EventType.GROUP
                        ProfileEventType.SOCIAL -> EventType.SOCIAL
                    }

                    val userInformation = event.eventOwnerInformationViewEntity
                    // Builds the same EventInformationViewEntity type the full list uses, so both
                    // loaders emit an AllEventsViewEntity of one shape.
                    EventInformationViewEntity(
                        address = "",
                        category = "",
                        certificates = arrayListOf(),
                        createdAt = event.createdAt,
                        description = "",
                        endTime = event.endTime,
                        eventFileInformationSolmeNia = imageUrlList,
                        id = event.id,
                        maximumParticipantCount = 0,
                        isFollowingThisEvent = event.isFollow,
                        latString = event.lat,
                        latitude = "",
                        longitude = event.lng,
                        mainSkillViewEntity = mappedSkill,
                        minimumParticipantCount = 0,
                        price = "0",
                        ratingCount = 0,
                        shortDescription = "",
                        slug = event.slug,
                        sponsors = arrayListOf(),
                        startTime = event.startTime,
                        status = "",
                        title = event.title,
                        type = mappedType,
                        eventUserInformationViewEntity = EventUserInformationViewEntity(
                            email = userInformation.email,
                            firstName = userInformation.firstName,
                            followersCount = userInformation.followersCount,
                            id = userInformation.id,
                            isCompleteBankAccount = userInformation.isCompleteBankAccount,
                            isOnline = userInformation.isOnline,
                            lastName = userInformation.lastName,
                            lat = userInformation.lat?.toString(),
                            lng = userInformation.lng?.toString(),
                            location = userInformation.location,
                            photoUrl = userInformation.photoUrl,
                            username = userInformation.username
                        ),
                        videoUrl = "",
                        videoThumbnailUrl = arrayListOf(),
                        zipCode = "0",
                        isClosedToBeCompleted = false,
                        isEventHorizontalViewVisible = false
                    )
                }

            emit(
                state.value.copy(
                    data = AllEventsViewEntity(mappedDataList),
                    isInformationFetcherLoading = false,
                    isRefreshing = false
                )
            )
        }
    }

    fun refreshEvents(isDataAlreadyExists: Boolean) {
        launchInContext(EmptyCoroutineContext) {
            // hasData is also true when the state already holds data, so a call with false after a
            // successful load still shows the refreshing indicator instead of the full loader.
            val hasData = isDataAlreadyExists || state.value.data != null
            if (hasData) {
                emit(state.value.copy(isRefreshing = true))
            } else {
                emit(state.value.copy(isInformationFetcherLoading = true))
            }
            // With no username the screen shows all events; with one it shows that profile's
            // events.
            if (state.value.incomingUsername == null) {
                loadEventList(hasData)
            } else {
                loadEventDetails(hasData)
            }
        }
    }

    /** Loads the list again (RetryErrorHandler's retry after a failed fetch). */
    fun retryFetchingData() = refreshEvents(false)
}
