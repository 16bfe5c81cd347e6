package app.editor

import android.content.Context
import app.navigation5.Dialog
import kotlinx.coroutines.flow.collectLatest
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
    // Launched separately so event collection below starts without waiting for the fetch.
    launchInContext(EmptyCoroutineContext) { refreshFollowings() }
    // Suspends until events completes, so this call normally outlives the refresh.
    events.collectLatest {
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
