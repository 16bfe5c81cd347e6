/*
 * Starts a refresh of the skills data, then forwards every view-model event and mapped error to
 * handleEvent until those flows end. An error that carries a server message becomes a
 * ServerErrorEvent. Any other error becomes an ErrorEvent built from its title and description.
 * Both kinds retry through onTryAgain.
 */
package app.editor

import android.content.Context
import app.navigation5.Dialog
import app.ui.card.ConfirmAction
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import skills.events.ErrorEvent
import skills.events.ServerErrorEvent
import skill.entity.SkillInformationViewEntity
import kotlin.coroutines.EmptyCoroutineContext

public suspend fun FollowingsViewModel.loadFollowings(
    send: (Dialog) -> Unit,
    context: Context,
    step: (() -> Unit) -> Unit,
    routeViewState: (() -> Unit) -> Unit,
    routeViewModel: () -> Unit,
    insert: (SkillInformationViewEntity) -> Unit
) {
    // The refresh goes through launchInContext rather than being awaited, so the collection below
    // begins without waiting for the fetch.
    launchInContext(EmptyCoroutineContext) { refreshFollowings() }
    // Suspends until events completes, so this call normally outlives the refresh. A failed
    // refresh comes on the errors flow and shows as the same dialog.
    merge(events, errors.map { error ->
        error.serverMessage?.let { ServerErrorEvent(it, error.tryAgainButtonText, confirmFunction = ConfirmAction(error.onTryAgain)) }
            ?: ErrorEvent(error.title, error.description, error.tryAgainButtonText, true, error.onTryAgain)
    }).collectLatest {
        // handleEvent does not suspend, so each call finishes before collectLatest can cancel it
        // for a newer event.
        handleEvent(
            event = it,
            context = context,
            send = send,
            step = step,
            routeViewState = routeViewState,
            routeViewModel = routeViewModel,
            insert = insert,
        )
    }
}
