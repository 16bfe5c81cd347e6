/*
 * Removes a confirmed member from the event, but only in edit mode. It first marks that member as
 * loading in the members list, then sends the REMOVED status. Either outcome ends in
 * setLoading(false), either directly or through the error retry callbacks, which reloads the
 * lists.
 */
package app.events.attendees

import app.feature.labels.MembersViewEntity
import app.feature.labels.UserInformationViewEntity
import org.lannera.viwin.data.solmeNia.events.AttendedStatus

class RemoveAttendeeJob(
    private val viewModel: AttendeesViewModel,
    private val user: UserInformationViewEntity
) {
    suspend operator fun invoke() {
        if (!viewModel.store.value.shouldBeInEditMode) return
        val eventId = viewModel.store.value.eventId
        // If the members list is null, the loading flag is skipped, but the request is still sent.
        viewModel.store.value.membersViewEntity?.let {
            val updatedMembers = it.users.map { userModel ->
                userModel.copy(
                    isSelected = false,
                    isLoading = userModel.username == user.username
                )
            }
            viewModel.emit(
                viewModel.store.value.copy(
                    membersViewEntity = MembersViewEntity(users = updatedMembers)
                )
            )
        }
        viewModel.getRepository().updateAttendeeStatus(eventId, user.username, AttendedStatus.REMOVED).onFailure {
            viewModel.showError(
                it,
                true,
                { viewModel.setLoading(false) },
                { viewModel.setLoading(false) }
            )
        }.onSuccess {
            viewModel.setLoading(false)
        }
    }
}
