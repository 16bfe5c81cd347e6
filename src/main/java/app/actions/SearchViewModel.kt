package app.actions

import androidx.lifecycle.viewModelScope
import app.chat2.ChatListViewEntity
import app.chatroom.ChatRoomProvider
import app.dialogs.ChatsScreenState
import app.errors.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

/**
 * ViewModel holding the chat list state and the current search term.
 */
class SearchViewModel : BaseViewModel<ChatsScreenState, Any>(
    MutableStateFlow(ChatsScreenState(null, false, false, "", false))
) {

    /**
     * The repository is resolved through the delegate on first access, not when the view model is
     * constructed.
     */
    private val repository: ChatRoomProvider by nm.b_2.inject<ChatRoomProvider>(ChatRoomProvider::class.java)
    /**
     * Kept so a new search can cancel the one still running. It is null until the first search.
     */
    private var searchJob: Job? = null

    /**
     * Executes a fetch operation to refresh the chat list.
     *
     * @param isRefreshing Whether the fetch is for a pull-to-refresh action
     */
    private suspend fun fetchResults(isRefreshing: Boolean) {
        // Both outcomes first clear only the flag for the given mode. On success, the list and
        // both flags are then set together in one emit. On failure, both error callbacks rerun the
        // same mode through setLoading.
        repository.fetchRemote().fold(
            onSuccess = { chats ->
                if (isRefreshing) {
                    // Update from pull-to-refresh
                    emit(store.value.copy(isRefreshing = false))
                } else {
                    // Update from initial/retry loading
                    emit(store.value.copy(isInformationFetcherLoading = false))
                }

                // Update chat list and reset all loading states
                emit(store.value.copy(
                    chats = chats as ChatListViewEntity?,
                    isRefreshing = false,
                    isInformationFetcherLoading = false
                ))
            },
            onFailure = { error ->
                if (isRefreshing) {
                    // Update from pull-to-refresh
                    emit(store.value.copy(isRefreshing = false))
                } else {
                    // Update from initial/retry loading
                    emit(store.value.copy(isInformationFetcherLoading = false))
                }

                // Show appropriate error based on refresh state
                showError(
                    error,
                    isRefreshing.not(),
                    { setLoading(isRefreshing) },
                    { setLoading(isRefreshing) },
                )
            }
        )
    }

    /**
     * value is passed on as isRefreshing: true reruns a pull-to-refresh fetch, false an initial or
     * retry fetch. Every call starts a new fetch that search cannot cancel.
     */
    fun setLoading(value: Boolean) {
        launchInContext(EmptyCoroutineContext) {
            fetchResults(value)
        }
    }

    /**
     * Stores the search term in the state, cancels any running search job
     * and starts a new one.
     *
     * @param term The text to search for
     */
    fun search(term: String) {
        // Update search text in state
        emit(store.value.copy(searchTextField = term))

        // Cancel previous search job if still running
        searchJob?.cancel()

        // Start new search job
        searchJob = viewModelScope.launch(ioDispatcher) {
            // The term is not passed here; it is already in state from the emit above. Searches
            // take the non-refresh path, so only isInformationFetcherLoading is cleared.
            fetchResults(isRefreshing = false)
        }
    }
}
