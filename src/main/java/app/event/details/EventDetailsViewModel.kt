/*
 * View model for the event details screen: it keeps a TicketInformationScreenState flow, emits
 * ScreenState events, and fills the state from the event, map and authentication repositories.
 * handleError is the shared failure path for the loading coroutine.
 */
package app.event.details

import app.errors.BaseViewModel
import app.account2.AuthDependency
import app.coroutines.DefaultCoroutineContext
import app.events5.EventRepository
import app.flow.FlowCollectors
import app.geo.MapRepository
import app.screenstate.ScreenState
import app.screenstate.TicketInformationScreenState
import kotlinx.coroutines.Job

/**
 * All four nullable fields start null, including incomingEventIdOrSlug, so fetchEventInformation
 * called before an ID or slug is stored sends an error instead of loading.
 */
internal class EventDetailsViewModel(
    val eventsRepository: EventRepository,
    val mapRepository: MapRepository,
    val authenticationRepository: AuthDependency
) : BaseViewModel<TicketInformationScreenState, ScreenState>(
    FlowCollectors.mutableStateFlow(
        TicketInformationScreenState(
            informationIsLoading = true,
            null,
            null,
            null,
            null
        )
    )
) {
    // Loads the event, its reverse geocoded location and the user's full name.
    fun fetchEventInformation(): Job =
        launchInContext(DefaultCoroutineContext) {
            LoadEventInformationCoroutine(this@EventDetailsViewModel)
        }

    companion object{

        /**
         * Clears the loading flag before raising the error so the screen does not stay loading
         * behind the dialog; retry reruns fetchEventInformation and the resulting event goes out
         * through sendEvent.
         */
        internal fun handleError(viewModel: EventDetailsViewModel, th: Throwable) {
            viewModel.emit(
                viewModel.store.value.copy(
                    informationIsLoading = false
                )
            )
            BaseViewModel.showError(th, false, viewModel::fetchEventInformation)
            {
                viewModel.sendEvent(it)
            }
        }
    }
}
