package app.profile3

import app.account2.AccountRepository
import app.errors.BaseViewModel
import app.gallery.GalleryService
import app.profile2.UiEvent
import app.ui2.OthersProfileHomeState
import app.ui2.PreLoadNextSlideImageEffect
import app.ui3.getOrNull
import app.ui3.isValidIndex
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.java.KoinJavaComponent.inject
import kotlin.coroutines.EmptyCoroutineContext

class ProfileViewModel : BaseViewModel<OthersProfileHomeState, UiEvent>(
    MutableStateFlow(OthersProfileHomeState(false, false, null, null, null, 0, 0, true, false, true, false))
) {
    private val exerciseDetailsRepository: AccountRepository by inject(AccountRepository::class.java)
    val repository: GalleryService by inject(GalleryService::class.java)

    /**
     * The returned Job lets callers wait for or cancel this load.
     */
    fun setProcessing(refreshPosts: Boolean): Job =
        launchInContext(EmptyCoroutineContext) { loadCoroutine(this@ProfileViewModel, refreshPosts) }

    fun openImage(index: Int) {
        // Nothing happens for an index outside the covers list, including the dialog index.
        store.value.profileDataModel?.profileInformation?.covers?.getOrNull(index)?.let { cover ->
            store.value.profileDataModel?.profileInformation?.let { information ->
                // Preload the opened cover and the one after it
                if (index == 0) sendEvent(
                    PreLoadNextSlideImageEffect(
                        imageUrl = cover.url
                    )
                )
                // With 5 covers, opening index 2 preloads covers[3]; opening index 4 preloads
                // nothing.
                if (information.covers.isValidIndex(index + 1)) sendEvent(
                    PreLoadNextSlideImageEffect(
                        imageUrl = information.covers[index + 1].url
                    )
                )
            }
            // The dialog index is set only after the preload events are sent.
            setState(store.value.copy(currentShowingCoverIndex = index))
        }
    }

    /**
     * The error dialog's confirm button. Errors go out as events and are not kept in the state, so
     * there is nothing to reset here.
     */
    fun clearError() = Unit

    /** Follows the viewed user (the follow button). */
    fun follow(): Job = launchInContext(EmptyCoroutineContext) { validateCoroutine(this@ProfileViewModel) }

    /** Unfollows the viewed user (the unfollow dialog's confirm button), then reloads the profile. */
    fun unfollowUsername() {
        launchInContext(EmptyCoroutineContext) { FollowUserCoroutine(this@ProfileViewModel, null)() }
    }

    /** A failed follow's try-again (the value is not used): follows again. */
    @Suppress("UNUSED_PARAMETER")
    fun processStaticVal(value: Float): Job = follow()

    /** A failed block or unblock's try-again: reloads the profile. */
    fun retry(refresh: Boolean): Job = setProcessing(refresh)
}
