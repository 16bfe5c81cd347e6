/*
 * Builds the coroutine body that accepts an attendee. It marks the entry accepted in the view
 * model at once, then posts the ACCEPTED status. On failure it reverts that mark and routes the
 * error through handleError.
 */
package app.events.attendees

import errors.handleError
import eventitems.Event
import kotlinx.coroutines.CoroutineScope
import org.lannera.viwin.data.solmeNia.events.AttendedStatus

internal fun AttendanceAcceptCoroutine(
    viewModel: AttendeesViewModel,
    currentEntry: Event
): suspend CoroutineScope.() -> Unit = accept@{

    // State is read when the coroutine runs, not when it is built; before data has loaded, nothing
    // is changed or sent.
    if (!viewModel.eventViewState.value.isDataLoaded) return@accept

    val eventId = viewModel.eventViewState.value.id
    viewModel.updateAttendee(true, currentEntry)

    // On success only the proceeding flag is cleared, and the optimistic mark stays in place.
    viewModel.repository
        .postResult(eventId, currentEntry.uuid, AttendedStatus.ACCEPTED)
        .fold(
            onSuccess = {
                viewModel.changeRequestProceeding(
                    isProceeding = false
                )
            },
            onFailure = { error ->
                viewModel.updateAttendee(false, currentEntry)
                handleError(
                    error,
                    true,
                    AttendeesFailureCallback(viewModel, 0),
                    AttendeesMessageCallback(viewModel, 0)
                )
            }
        )
}
