/*
 * Loads the event's details, then its attendees, then a reverse-geocoded location, in that order.
 * At the first failure it stops and passes the error to vm.handleError. Before the requests it
 * sets either isLoading or isRefreshing. After all three succeed it emits one state that combines
 * the results and resets the loading and button flags and the cover indices. An event starting
 * within 24 hours gets a fresh countdown job.
 */
package app.events.details

import app.events5.EventRepository
import app.geo.MapRepository
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.cancelAndJoin
import org.lannera.viwin.data.solmeNia.events.details.EventTimeState

internal suspend fun LoadEventDetailsCoroutine(vm: EventDetailScreenViewModel, forceRefresh: Boolean) {
    // Loaded means both information and eventInformationId are set; if only one is set, the event
    // counts as not loaded.
    val isInformationAlreadyLoaded = vm.uiState.value.information != null && vm.uiState.value.eventInformationId != null
    // Example: a first call with forceRefresh false and nothing loaded gives true, so isLoading is
    // set. forceRefresh true, or data already present, gives false, so isRefreshing is set
    // instead.
    val canWeShowSkeletonLoading = !forceRefresh && !isInformationAlreadyLoaded
    if (canWeShowSkeletonLoading) {
        var loadingState = vm.uiState.value
        loadingState = loadingState.copy(
            isLoading = true
        )
        val loadingState2 = loadingState
        vm.emit(loadingState2)
    } else {
        var loadingState = vm.uiState.value
        loadingState = loadingState.copy(
            isRefreshing = true
        )
        val loadingState3 = loadingState
        vm.emit(loadingState3)
    }
    // eventInformationId must be set before this runs; a null id throws IllegalArgumentException
    // before any request.
    val result = vm.eventRepository.value.getEventDetails(
            eventId = vm.uiState.value.eventInformationId ?: throw IllegalArgumentException("Required value was null.")
        )
    result.exceptionOrNull()?.let { result ->
        vm.handleError(result, !canWeShowSkeletonLoading)
        return
    }
    val information = result.getOrThrow()
    val result2 = vm.eventRepository.value.getEventAttendees(information.id.toString())
        val currentMembers = result2.exceptionOrNull()
    currentMembers?.let { currentMembers ->
        vm.handleError(currentMembers, !canWeShowSkeletonLoading)
        return
    }
    val result4 = result2.getOrThrow()
        // Latitude and longitude are passed as strings; the result goes into
        // reverseGeocodingViewEntity.
        val type = vm.mapRepository.value.updateProfile(information.lat.toString(), information.lng.toString())
        val t = type.exceptionOrNull()
    t?.let { t ->
        vm.handleError(t, !canWeShowSkeletonLoading)
        return
    }
    val result6 = type.getOrThrow()
    var currentState6 = vm.uiState.value
    currentState6 = currentState6.copy(
        information = information
    )
    currentState6 = currentState6.copy(
        reverseGeocodingViewEntity = result6
    )
    currentState6 = currentState6.copy(
        isLoading = false
    )
    currentState6 = currentState6.copy(
        isRefreshing = false
    )
    currentState6 = currentState6.copy(
        isActionButtonEnabled = true
    )
    currentState6 = currentState6.copy(
        isActionButtonLoading = false
    )
    // The follow button starts disabled and loading until the event (and its owner) is loaded.
    currentState6 = currentState6.copy(
        followButtonIsEnabled = true,
        followButtonIsLoading = false
    )
    currentState6 = currentState6.copy(
        currentShowingCoverIndex = 0
    )
    // Example: three cover files give maximumCoverIndex 2. No files give -1, and
    // doWeHaveCoverImages becomes false.
    currentState6 = currentState6.copy(
        maximumCoverIndex = information.fileInformationResponseModels.size - 1
    )
    currentState6 = currentState6.copy(
        doWeHaveCoverImages = !(information.fileInformationResponseModels.isEmpty())
    )
    currentState6 = currentState6.copy(
        pendingMembersViewEntity = result4
    )
    val currentState7 = currentState6
    vm.emit(currentState7)

    // Restart the countdown once the event starts within the next 24 hours
    if (information.eventTimeState ===  EventTimeState.LESS_THAN_24_HOURS_LEFT) {
        // The previous countdown job is cancelled and awaited before the new one starts, so the
        // two timers do not overlap. For other time states the existing job is left alone.
        vm.invoice?.cancelAndJoin()
        vm.invoice = vm.launchInContext(EmptyCoroutineContext) {
            vm.CountdownTimer()
        }

        return
    }
    return
}
