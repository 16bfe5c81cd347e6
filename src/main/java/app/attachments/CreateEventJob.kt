/*
 * Reads the wizard state once and maps it into the repository's createEvent arguments. On either
 * outcome it clears the submit spinner and re-enables the back button. Success then navigates to
 * the events list, and failure shows an error whose retry calls submit again.
 */
package app.attachments

import app.event.create.NavigateToEvents
import org.lannera.viwin.data.network.requestModels.events.EventPrivacyType
import org.lannera.viwin.data.solmeNia.events.eventTypeInformation.EventType
import org.lannera.viwin.data.network.requestModels.events.EventType as RequestEventType

/**
 * Creates the event from the wizard's answers once its photos are uploaded (the last step of
 * [EventCreateViewModel.submit]); the price counts only for a paid event.
 */
class CreateEventJob(private val viewModel: EventCreateViewModel) {

    suspend operator fun invoke() {
        val state = viewModel.store.value
        // With no chosen type it falls back to a public event, and the type's name must match a
        // request EventType constant or valueOf throws.
        val type = state.selectedEventType?.type ?: EventType.PUBLIC_EVENT
        // A capacity that is zero, negative or not a number is sent as null, and coordinates are
        // empty strings when no place was picked. Start and end share one date: the date, a space,
        // then each time.
        viewModel.eventRepository.createEvent(
            about = state.aboutEventEditText.trim(),
            addressDescription = state.gatheringSpotDescriptionEditText,
            addressGallery = state.addressGallery.mapNotNull { it.fileId },
            endTime = "${state.rawDateText} ${state.endTimeRawValue}",
            files = state.fileInformationSolmeNia.mapNotNull { it.fileId },
            isDonation = state.donateThePrice,
            lat = viewModel.pickedPlace?.first?.toString() ?: "",
            link = state.externalLinkEditText,
            lng = viewModel.pickedPlace?.second?.toString() ?: "",
            mainSkillId = state.selectedSkillsForEvent?.id ?: 0,
            maxCapacity = state.rawEventCapacity?.toIntOrNull()?.takeIf { it > 0 },
            price = if (type == EventType.PAID) state.priceEditText.toIntOrNull() ?: 0 else 0,
            privacy = EventPrivacyType.PUBLIC,
            startTime = "${state.rawDateText} ${state.startTimeRawValue}",
            subSkillIds = emptyList(),
            title = state.titleEditText.trim(),
            type = RequestEventType.valueOf(type.name),
        ).onSuccess {
            viewModel.emit(viewModel.store.value.copy(submitLoadingState = false, backButtonIsEnabled = true))
            viewModel.sendEvent(NavigateToEvents)
        }.onFailure {
            // Reads store.value afresh rather than the captured state, so changes made while the
            // request ran are kept.
            viewModel.emit(viewModel.store.value.copy(submitLoadingState = false, backButtonIsEnabled = true))
            viewModel.showError(it, true, { viewModel.submit() }, {})
        }
    }
}
