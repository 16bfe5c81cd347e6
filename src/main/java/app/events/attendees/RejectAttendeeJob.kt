/*
 * Changes one pending attendee's status, rejected by default, for the event owner while the event
 * is not finished. It marks that user as loading and calls the repository. On failure it clears
 * the flag and reports the error. On success it reloads the screen.
 */
package app.events.attendees

import app.feature.names.RequestedUserInformationViewEntity
import org.lannera.viwin.data.solmeNia.events.AttendedStatus

/** Rejects the request, or accepts it with [status] ACCEPTED (the first commit's AttendanceAcceptCoroutine). */
class RejectAttendeeJob(
    private val viewModel: AttendeesViewModel,
    private val user: RequestedUserInformationViewEntity,
    private val status: AttendedStatus = AttendedStatus.REJECTED,
) {
    suspend operator fun invoke() {
        // Edit mode is true only for the owner of an unfinished event.
        if(!viewModel.store.value.shouldBeInEditMode) return
        val eventId = viewModel.store.value.eventId
        AttendeesViewModel.updateSelection(viewModel, true, user)
        viewModel.getRepository().updateAttendeeStatus(eventId, user.username, status).onFailure {
            AttendeesViewModel.updateSelection(viewModel, false, user)
            viewModel.showError(
                it,
                true,
                { viewModel.setLoading(false) },
                { viewModel.setLoading(false) }
            )
        }.onSuccess {
            // Since data is already loaded, setLoading takes the refresh path.
            viewModel.setLoading(false)
        }
    }
}
