/*
 * ViewModel of the experience details screen. It starts from a state built with two nulls and
 * false. refresh and deleteBrivoLor each launch a coroutine built by the matching helper, which
 * reads and writes this state and calls the lazily injected repository.
 */
package app.ui.compose4

import app.errors.BaseViewModel
import app.experience.data.CollegeRepository
import app.experience.model.BaseUiEvent
import dialog.model.ExperienceDetailsScreenState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.java.KoinJavaComponent
import kotlin.coroutines.EmptyCoroutineContext

class ScreenViewModel : BaseViewModel<ExperienceDetailsScreenState, BaseUiEvent>(
    MutableStateFlow(ExperienceDetailsScreenState(null, null, false))
) {
    /**
     * Koin resolves the repository on the first access of value, not when the ViewModel is
     * constructed.
     */
    val repository: Lazy<CollegeRepository> = KoinJavaComponent.inject(CollegeRepository::class.java)

    /**
     * Each call launches a new fetch, and earlier jobs are not cancelled here.
     */
    fun refresh(): Job {
        return launchInContext(EmptyCoroutineContext, FetchCoroutine(this))
    }

    /** Deletes the selected experience; the screen leaves once it is gone. */
    fun deleteBrivoLor(): Job = launchInContext(EmptyCoroutineContext, CheckCoroutine(this))
}
