package app.events3

import app.errors.BaseViewModel
import app.events5.EventRepository
import app.network.NetworkSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.java.KoinJavaComponent
import snackbar.SnackBarState
import ui.model.snackbar.ShowSnackBar
import kotlin.coroutines.CoroutineContext

/**
 * Event check-in by QR code: camera frames are scanned one at a time, and each ticket code found
 * is checked in on the backend.
 */
class EventsViewModel(
    val eventRepository: EventRepository,
) : BaseViewModel<SnackBarState, ShowSnackBar>(MutableStateFlow(SnackBarState())) {

    /** True from a found code until its check-in answered; frames are not released meanwhile. */
    @JvmField
    var isBusy: Boolean = false

    val networkRepository: NetworkSource by KoinJavaComponent.inject(NetworkSource::class.java)

    fun launchCoroutine(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        launchInContext(context, block)
}
