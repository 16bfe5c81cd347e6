/*
 * Holds the profile-home screen state in a MutableStateFlow and changes it through updateState,
 * using a GalleryService that Koin injects lazily. updateLoading fetches with syncFavorites and
 * stores the result. If that fetch fails, it clears its progress flag and shows an error whose
 * retry calls updateLoading again and whose fallback calls loadPending. selectItem moves the shown
 * cover and asks for cover images to be preloaded. loadItems calls hideItem for one hobby and, on
 * success, drops that hobby from the stored list.
 */
package app.profile2

import app.errors.BaseViewModel
import app.gallery.GalleryService
import app.profile.ProfileHobbyInformationViewEntity
import app.profile.ProfileViewEntity
import app.ui.state3.PreLoadNextSlideImage
import app.ui.state3.ProfileHomeState
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.java.KoinJavaComponent

class SessionViewModel : BaseViewModel<ProfileHomeState, Any>(
    MutableStateFlow(ProfileHomeState(false, false, null, 0, 0, false))
) {
    val repository5: Lazy<GalleryService> = KoinJavaComponent.inject(GalleryService::class.java)

    /**
     * Does nothing when no profile is loaded or index is outside covers. Example: with three
     * covers, index 0 sends preload events for covers 0 and 1, while index 2 sends none; both then
     * store index as currentShowingCoverIndex.
     */
    fun selectItem(index: Int) {
        state.value.myProfileDataModel?.let { paging ->
            paging.profileInformation.covers.getOrNull(index)?.let { cover ->
                state.value.myProfileDataModel?.also { paging ->
                    val entity = paging.profileInformation
                    if (index == 0)
                        sendEvent(PreLoadNextSlideImage(cover.url))
                    if (index + 1 in entity.covers.indices)
                        sendEvent(PreLoadNextSlideImage(entity.covers[index + 1].url))
                }
                updateState(state.value.copy(currentShowingCoverIndex = index))
            }
        }
    }

    fun updateLoading(updateViewOnError: Boolean): Job = launchInContext(EmptyCoroutineContext) {
        val hasData = state.value.myProfileDataModel != null
        // Progress shows as refreshing when asked or when data is already on screen, and as the
        // full loading flag otherwise. The retry snackbar appears only in the second case, and a
        // retry repeats the same choice.
        val updateView = updateViewOnError || hasData
        if (updateView)
            updateState(state.value.copy(isRefreshing = true))
        else
            updateState(state.value.copy(isLoading = true))
        with(repository5.value.syncFavorites()) {
            exceptionOrNull()?.let {
                if (updateView)
                    updateState(state.value.copy(isRefreshing = false))
                else
                    updateState(state.value.copy(isLoading = false))
                showError(
                    throwable = it,
                    isShowRetrySnackbar = !updateView,
                    onRetryActionWrapper = {
                        updateLoading(updateView)
                    },
                    onFallbackActionWrapper = {
                        loadPending()
                    }
                )
                return@launchInContext
            }
            getOrThrow().also { paging ->
                val covers = paging.profileInformation.covers
                // An empty covers list gives maximumCoverIndex -1 and doWeHaveCoverImages false.
                updateState(
                    state.value.copy(
                        isLoading = false,
                        isRefreshing = false,
                        myProfileDataModel = paging,
                        currentShowingCoverIndex = 0,
                        maximumCoverIndex = covers.size - 1,
                        doWeHaveCoverImages = covers.isNotEmpty()
                    )
                )
            }
        }
    }

    /**
     * Skips when no profile is loaded. Otherwise it turns notices off through noticeSettings and
     * clears pendingNotice in the stored profile.
     */
    private fun loadPending() = launchInContext(EmptyCoroutineContext) {
        val paging = state.value.myProfileDataModel ?: return@launchInContext
        repository5.value.noticeSettings().setNoticeEnabled(false)
        updateState(state.value.copy(myProfileDataModel = paging.copy(pendingNotice = null)))
    }

    fun loadItems(section: ProfileHobbyInformationViewEntity) = launchInContext(EmptyCoroutineContext) {
        // SetItemsPublicCoroutine is launched with true before the hideItem call, and launched
        // again with false only if that call fails.
        launchInContext(EmptyCoroutineContext, SetItemsPublicCoroutine(this@SessionViewModel, true, null) as suspend CoroutineScope.() -> Unit)
        val result = repository5.value.hideItem(section.id.toString())
        result.exceptionOrNull()?.let {
            launchInContext(EmptyCoroutineContext, SetItemsPublicCoroutine(this@SessionViewModel, false, null) as suspend CoroutineScope.() -> Unit)
            showError(it, true, {
                updateLoading(false)
            }, {
                loadPending()
            })
            return@launchInContext
        }
        // State is read after hideItem returns; if no profile is stored by then, nothing is
        // written.
        val value = state.value
        val c: ProfileViewEntity = value.myProfileDataModel ?: return@launchInContext
        val information = c.profileInformation
        val itemsList = information.hobbies
        // Removes every hobby whose id equals section.id and resets isLoading to false on all
        // remaining ones.
        val filteredList = itemsList.filter {
            section.id != it.id
        }
        val copyList = filteredList.map { it.copy(isLoading = false) }
        updateState(value.copy(myProfileDataModel = c.copy(profileInformation = information.copy(hobbies = copyList))))
    }
}
