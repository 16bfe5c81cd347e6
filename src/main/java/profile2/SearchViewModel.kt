/*
 * View model for a searchable list of followings: it stores the typed query in state right away
 * and, after a half-second pause, marks each loaded entry as shown or hidden. State lives in the
 * store inherited from BaseViewModel, and each change goes through emit with a copied state. Every
 * keystroke cancels the pending filter job, so only the latest query gets applied. A companion
 * helper rewrites the enabled and loading flags of all entries for a privacy toggle, and setError
 * hands its flag to RefreshProfileAction.
 */
package profile2

import androidx.lifecycle.viewModelScope
import app.error2.FollowingsScreenState
import app.errors.BaseViewModel
import app.feature.info.FollowingsInformationViewEntity
import app.feature.info.FollowingsViewEntity
import app.gallery.GalleryService
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject
import kotlin.coroutines.EmptyCoroutineContext

class SearchViewModel : BaseViewModel<FollowingsScreenState, Any>(MutableStateFlow(FollowingsScreenState("", "", true, null, false, false))) {
    val repository by inject<GalleryService>(GalleryService::class.java)
    private var filterJob: Job? = null

    fun setError(visible: Boolean) {
        launchInContext(EmptyCoroutineContext, RefreshProfileAction(this, visible))
    }

    fun onQueryChanged(query: String) {
        // The query is written to state before the debounce, so the text field reflects each
        // keystroke at once.
        emit(store.value.copy(searchEditText = query))

        // Cancelling the previous job means typing "a", "ab", "abc" within 500 ms filters only for
        // "abc".
        filterJob?.cancel()
        filterJob = viewModelScope.launch {
            // debounce typing before filtering
            delay(500L)

            // State is read after the delay, so it includes any list loaded or changed while
            // waiting.
            val currentState = store.value
            // With no list loaded, only the query text is updated and nothing is filtered.
            val viewEntity = currentState.followingsViewEntity ?: return@launch
            val queryIsBlank = query.isBlank()
            val followingsInformationResponseModels = viewEntity.followingsInformationResponseModels

            when {
                // A blank or whitespace-only query shows every entry and turns refresh mode back
                // on.
                queryIsBlank -> {
                    val animatedModels = followingsInformationResponseModels.map {
                        it.copy(isShowingToTheUser = true)
                    }
                    emit(currentState.copy(
                        isRefreshingModeEnable = true,
                        followingsViewEntity = FollowingsViewEntity(animatedModels)
                    ))
                }
                else -> {
                    // filter
                    val lowerCaseQuery = query.lowercase()
                    // Matching is a case-insensitive substring test on first name, last name or
                    // username; for example, query "AN" matches username "joanna". Entries are
                    // never removed, only flagged as hidden.
                    val updatedFollowingsModel = followingsInformationResponseModels.map { data ->
                        val firstNameAndLastNameCheck = data.firstName.lowercase().contains(lowerCaseQuery) || data.lastName.lowercase().contains(lowerCaseQuery)
                        val usernameCheck = data.username.lowercase().contains(lowerCaseQuery)

                        if (firstNameAndLastNameCheck || usernameCheck) {
                            data.copy(isShowingToTheUser = true)
                        } else {
                            data.copy(isShowingToTheUser = false)
                        }
                    }
                    // Refresh mode is switched off while a non-blank filter is active.
                    emit(currentState.copy(
                        isRefreshingModeEnable = false,
                        followingsViewEntity = FollowingsViewEntity(updatedFollowingsModel)
                    ))
                }
            }
        }
    }

    companion object {
        /**
         * Every item gets isEnabled = !isPrivate. Only the item with the same username gets
         * isLoading = isPrivate; all others are cleared. Does nothing when no list is loaded.
         */
        fun applyToggle(vm: SearchViewModel, item: FollowingsInformationViewEntity, isPrivate: Boolean) {
            val m = vm.store.value
            val entity = m.followingsViewEntity ?: return
            val updated = arrayListOf<FollowingsInformationViewEntity>()
            // Matching is by username alone, so several entries sharing the tapped username would
            // all get the loading flag.
            for (d in entity.followingsInformationResponseModels) {
                updated.add(d.copy(
                    isEnabled = !isPrivate,
                    isLoading = if (d.username == item.username) isPrivate else false
                ))
            }
            vm.emit(m.copy(followingsViewEntity = FollowingsViewEntity(updated)))
        }
    }
}
