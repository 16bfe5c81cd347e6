package app.share.controller

import androidx.lifecycle.viewModelScope
import app.error.ErrorEvent
import app.error.FollowersScreenState
import app.errors.BaseViewModel
import app.feature.playback.FollowerInformationViewEntity
import app.feature.playback.FollowersViewEntity
import app.gallery.GalleryService
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject

/**
 * The followers list of the user in state: loading, search by name, follow and unfollow. Starts
 * with no list, an empty search and pull-to-refresh allowed.
 */
class ShareController : BaseViewModel<FollowersScreenState, ErrorEvent>(
    MutableStateFlow(FollowersScreenState("", "", true, null, false, false))
) {
    val galleryService: Lazy<GalleryService> = inject(GalleryService::class.java)

    private var filterJob: Job? = null

    /**
     * Loads the followers; refresh (or a list already shown) uses the pull-to-refresh indicator.
     */
    fun setLoading(refresh: Boolean) {
        launchInContext { SkillEnabledRefresher(this@ShareController, refresh).refresh() }
    }

    fun dispatchOnRefresh() = setLoading(true)

    fun retryFetchingData() = setLoading(false)

    fun showDialog(dialog: ErrorEvent) {
        sendEvent(dialog)
    }

    /**
     * Marks item loading while its follow request runs; every row's action is disabled meanwhile.
     */
    fun setItemLoading(item: FollowerInformationViewEntity, loading: Boolean) {
        val current = state.value
        val followers = current.followersViewEntity ?: return
        val updated = followers.items.map {
            it.copy(isEnabled = !loading, isLoading = if (it.username == item.username) loading else false)
        }
        emit(current.copy(followersViewEntity = FollowersViewEntity(updated)))
    }

    /**
     * Stores the query and, 500 ms after the last change, shows only the followers whose first
     * name, last name or username contains it; a blank query shows all and allows refreshing.
     */
    fun onTextChanged(query: String) {
        emit(state.value.copy(searchEditText = query))
        filterJob?.cancel()
        filterJob = viewModelScope.launch {
            delay(500L)
            val current = state.value
            val followers = current.followersViewEntity ?: return@launch
            val lowerCaseQuery = query.lowercase()
            val updated = followers.items.map {
                it.copy(
                    isShowingToTheUser = query.isBlank() ||
                        it.firstName.lowercase().contains(lowerCaseQuery) ||
                        it.lastName.lowercase().contains(lowerCaseQuery) ||
                        it.username.lowercase().contains(lowerCaseQuery)
                )
            }
            emit(
                current.copy(
                    isRefreshingModeEnable = query.isBlank(),
                    followersViewEntity = FollowersViewEntity(updated)
                )
            )
        }
    }
}
