/*
 * Holds the attendees screen state for one event, and loads, filters and updates it. setLoading
 * fetches the event details first, then tickets and attendees, and also the feed only when the
 * event is under 24 hours away. It writes all of them into one state snapshot. Any failed fetch
 * stops the chain and clears whichever spinner was shown. Search is debounced and only marks users
 * as shown or hidden, so the full lists stay in the store. updateSelection and the status-change
 * jobs set per-user loading flags in the same store, then call setLoading to reload.
 */
package app.events.attendees

import androidx.lifecycle.viewModelScope
import app.errors.BaseViewModel
import app.events5.EventRepository
import app.feature.labels.MembersViewEntity
import app.feature.names.PendingMembersViewEntity
import app.feature.names.RequestedUserInformationViewEntity
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.lannera.viwin.data.solmeNia.events.attendedUsers.AttendeesTabType
import org.lannera.viwin.data.solmeNia.events.details.EventTimeState
import org.lannera.viwin.data.solmeNia.events.details.UserStatusType
import screen.AttendeesScreenState
import ui.binding.Injector

/**
 * Starts with an empty eventId and no lists. Every fetch in setLoading reads eventId from the
 * store, so it has to be set there before loading.
 */
class AttendeesViewModel : BaseViewModel<AttendeesScreenState, Any>(
    MutableStateFlow(
        AttendeesScreenState(
            eventId = "",
            searchEditText = "",
            isInformationFetcherLoading = false,
            isRefreshing = false,
            membersViewEntity = null,
            pendingMembersViewEntity = null,
            isRefreshingModeEnable = true,
            isThisEventMine = false,
            shouldHaveCheckInFlow = false,
            checkedMembersViewEntity = null,
            shouldBeInEditMode = false,
            tabType = AttendeesTabType.MEMBERS,
        )
    )
) {
    /**
     * Resolved on the first getRepository call. The companion functions and the attendee jobs also
     * reach the repository through getRepository.
     */
    private val repository: Lazy<EventRepository> = Injector.inject(EventRepository::class.java)
    fun getRepository(): EventRepository = repository.value

    /**
     * Chooses the spinner mode, then loads details, tickets, attendees and possibly the feed in
     * sequence. The last step emits one combined state.
     */
    fun setLoading(isLoading: Boolean) {
        launchInContext(EmptyCoroutineContext) {
            // Example: the first call setLoading(false) with both lists null gives isRefresh
            // false, so the full loading indicator shows. Any later call, once a list is loaded,
            // takes the pull-to-refresh path.
            val isRefresh = isLoading || (store.value.pendingMembersViewEntity != null) || (store.value.membersViewEntity != null)
            if (!isRefresh) {
                emit(store.value.copy(isInformationFetcherLoading = true))
            } else {
                emit(store.value.copy(isRefreshing = true))
            }
            // Read once, so every request in this run targets the same event.
            val eventId = store.value.eventId
            loadAttendeeStatus(
                this@AttendeesViewModel,
                isRefresh,
                eventId
            ) { isOwner, isNotFinished, isOneDayLeft ->
                val members = getRepository().getEventTickets(eventId).getOrElse { e ->
                    showError(e, isRefresh);return@loadAttendeeStatus
                }
                val pendingMembers = getRepository().getEventAttendees(eventId).getOrElse { e ->
                    showError(e, isRefresh);return@loadAttendeeStatus
                }
                // Outside the last 24 hours, the feed is not fetched and checkedMembersViewEntity
                // keeps its previous value.
                if(!isOneDayLeft){
                    emit(
                        store.value.copy(
                            membersViewEntity = members,
                            pendingMembersViewEntity = pendingMembers,
                            isRefreshing = false,
                            isInformationFetcherLoading = false,
                            shouldBeInEditMode = isOwner && isNotFinished,
                            isThisEventMine = isOwner,
                            shouldHaveCheckInFlow = false,
                        )
                    )
                    return@loadAttendeeStatus
                }
                // Only reached for LESS_THAN_24_HOURS_LEFT. The feed result becomes the checked-in
                // list, and the check-in flow is turned on.
                val checkedMembersViewEntity = getRepository().getEventFeed(eventId).getOrElse { e ->
                    showError(e, isRefresh);return@loadAttendeeStatus
                }
                emit(
                    store.value.copy(
                        membersViewEntity = members,
                        pendingMembersViewEntity = pendingMembers,
                        checkedMembersViewEntity = checkedMembersViewEntity,
                        isRefreshing = false,
                        isInformationFetcherLoading = false,
                        shouldBeInEditMode = isOwner && isNotFinished,
                        isThisEventMine = isOwner,
                        shouldHaveCheckInFlow = true,
                    )
                )
            }
        }
    }

    /**
     * Clears only the spinner that setLoading turned on, then hands the error to the base
     * overload.
     */
    private fun showError(e: Throwable, isRefresh: Boolean) {
        if (isRefresh) {
            emit(
                store.value.copy(
                    isRefreshing = false,
                )
            )
        } else {
            emit(
                store.value.copy(
                    isInformationFetcherLoading = false,
                )
            )
        }
        // Both callbacks rerun setLoading in the same mode. With no data loaded, a retry shows the
        // full loading indicator again.
        showError(e, !isRefresh, {
            setLoading(isRefresh)
        }, {
            setLoading(isRefresh)
        })
    }

    private var searchJob: Job? = null
    /**
     * The text is stored right away so the field reflects every keystroke. Filtering runs only
     * after typing pauses.
     */
    fun onSearchTextChanged(currentText: String) {
        emit(store.value.copy(searchEditText = currentText))
        // Cancelling the previous job means that, of keystrokes less than 500 ms apart, only the
        // last one filters.
        searchJob?.cancel()
        searchJob = viewModelScope.launch(ioDispatcher) {
            // Debounce typing before filtering
            delay(500)
            // The state is read after the delay so the lists loaded meanwhile are used. If either
            // list is still null, nothing is filtered.
            val state = store.value
            val membersData = state.membersViewEntity ?: return@launch
            val pendingData = state.pendingMembersViewEntity ?: return@launch
            // Matching is a case-insensitive substring test on first name, last name or username.
            // Example: "An" becomes "an" and matches a last name "Swanson".
            val searchQuery = currentText.lowercase()
            val searchResult = if (!currentText.isBlank()) {
                membersData.users.map { userModel ->
                    val shouldShow = listOf(
                        userModel.firstName,
                        userModel.lastName,
                        userModel.username
                    ).any {
                        it.lowercase().contains(searchQuery)
                    }
                    userModel.copy(
                        shouldShow = shouldShow,
                        isLoading = false,
                    )
                }
            } else {
                // A blank query makes every user visible again. Because hidden users were only
                // flagged, nothing is lost.
                membersData.users.map { userModel ->
                    userModel.copy(
                        shouldShow = true,
                        isLoading = false
                    )
                }
            }
            val pendingResult = if (!currentText.isBlank()) {
                pendingData.users.map { userModel ->
                    val shouldShow = listOf(
                        userModel.firstName,
                        userModel.lastName,
                        userModel.username
                    ).any {
                        it.lowercase().contains(searchQuery)
                    }
                    userModel.copy(
                        shouldShow = shouldShow,
                        isLoading = false,
                    )
                }
            } else {
                pendingData.users.map { userModel ->
                    userModel.copy(
                        shouldShow = true,
                        isLoading = false
                    )
                }
            }
            // Pull-to-refresh is disabled while a non-blank query is active.
            emit(
                state.copy(
                    isRefreshingModeEnable = currentText.isBlank(),
                    membersViewEntity = MembersViewEntity(users = searchResult),
                    pendingMembersViewEntity = PendingMembersViewEntity(users = pendingResult),
                )
            )
        }
    }

    fun setTabType(type: AttendeesTabType) {
        emit(store.value.copy(tabType = type))
    }

    companion object {
        // Loads the event details and hands the owner/time flags to the receiver
        private suspend fun loadAttendeeStatus(
            viewModel: AttendeesViewModel,
            isRefresh: Boolean,
            eventId: String,
            dataReceiver: suspend (isOwner: Boolean, isNotFinished: Boolean, isOneDayLeft: Boolean) -> Unit,
        ) {
            // On a failed details request, the receiver never runs and the spinner is cleared
            // through showError.
            val eventDetails = viewModel.getRepository().getEventDetails(eventId).getOrElse { e ->
                viewModel.showError(e, isRefresh)
                return
            }
            // Only the OWNER status counts. Together with a not-finished event, this decides edit
            // mode.
            val isOwner = eventDetails.userStatus == UserStatusType.OWNER
            val isNotFinished = eventDetails.eventTimeState != EventTimeState.FINISHED
            val isOneDayLeft = eventDetails.eventTimeState == EventTimeState.LESS_THAN_24_HOURS_LEFT
            dataReceiver(isOwner, isNotFinished, isOneDayLeft)
        }

        /**
         * Clears every pending user's selection. isLoading is true only on the user whose username
         * matches, and only when isLoading is passed as true. Passing false clears all loading
         * flags. It does nothing when the pending list is null.
         */
        fun updateSelection(
            viewModel: AttendeesViewModel,
            isLoading: Boolean,
            user: RequestedUserInformationViewEntity
        ) {
            val pendingData = viewModel.store.value.pendingMembersViewEntity ?: return
            val updatedMembers = pendingData.users.map { userModel ->
                userModel.copy(
                    isSelected = false,
                    isLoading = userModel.username == user.username && isLoading
                )
            }
            viewModel.emit(
                viewModel.store.value.copy(
                    pendingMembersViewEntity = PendingMembersViewEntity(users = updatedMembers)
                )
            )
        }
    }
}
