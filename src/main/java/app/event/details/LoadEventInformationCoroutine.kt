/*
 * Loads the event details screen's data in sequence: event details by ID or slug, then a
 * mapRepository result for the event's latitude and longitude, then the user's name. All three are
 * published together in one state update that also clears the loading flag.
 */
package app.event.details
import org.lannera.viwin.R

import app.core.CoroutineScope
import app.screenstate.ErrorState

internal suspend fun CoroutineScope.LoadEventInformationCoroutine(
    viewModel: EventDetailsViewModel
){
    val currentState = viewModel.store.value
    val eventIdOrSlug = currentState.incomingEventIdOrSlug
    // With no ID or slug stored, an ErrorState whose retry calls fetchEventInformation is sent,
    // and the loading flag is left unchanged.
    if (eventIdOrSlug == null) {
        viewModel.sendEvent(
            ErrorState(
                R.string.failed_to_load_event_information /* 2131952267 */,
                R.string.failed_to_load_ticket_information_screen_main_text /* 2131952202 */,
                R.string.refresh_screen_button_text /* 2131952782 */,
                viewModel::fetchEventInformation
            )
        )
        return
    }
    // Sets loading again because a retry can start from a state where handleError cleared it.
    viewModel.emit(viewModel.store.value.copy(informationIsLoading = true))
    // The return inside getOrElse exits the whole function after handleError, so each later step
    // runs only if every earlier call succeeded.
    val eventInformation = viewModel.eventsRepository.getEventDetails(eventIdOrSlug).getOrElse { th3 ->
        EventDetailsViewModel.handleError(viewModel, th3);
        return
    }
    val coordinate = viewModel.mapRepository.updateProfile(
        eventInformation.lat.toString(),
        eventInformation.lng.toString()).getOrElse { th2 ->
        EventDetailsViewModel.handleError(viewModel, th2);
        return
    }
    val authenticationData = viewModel.authenticationRepository.fetchNamePair()
    viewModel.emit(
        viewModel.store.value.copy(
            informationIsLoading = false,
            eventInformation = eventInformation,
            reverseGeocodingViewEntity = coordinate,
            // fetchNamePair pairs the stored name with the avatar URL, so the name alone is shown.
            myFullName = authenticationData.firstname
        )
    )
}
