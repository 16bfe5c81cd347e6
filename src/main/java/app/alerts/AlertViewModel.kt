/*
 * Holds the hobbies list screen state, which starts with no content and both loading flags false,
 * and launches hobby loads through LoadResultHandler.
 */
package app.alerts

import app.errors.BaseViewModel
import hobbyrepository.HobbyRepository
import app.hobbies.state.HobbiesListScreenState
import app.hobbies.state.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.java.KoinJavaComponent.inject
import kotlin.coroutines.EmptyCoroutineContext

class AlertViewModel : BaseViewModel<HobbiesListScreenState, UiState>(
    MutableStateFlow(HobbiesListScreenState(null, false, false))
) {
    val repository: Lazy<HobbyRepository> = inject(HobbyRepository::class.java)

    fun setLoading(value: Boolean) {
        launchInContext(EmptyCoroutineContext, LoadResultHandler(this, value)::invoke)
    }

    /**
     * Retry is an unforced load, so it counts as a refresh only when content already exists.
     */
    fun retryFetchingData() = setLoading(false)

}
