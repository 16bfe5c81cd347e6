/*
 * Starts the event details screen: stores the requested ID or slug, launches the information load,
 * then renders each view model event through FetchResultEffect.
 */
package app.event.details

import android.content.Context
import app.core.CoroutineScope
import app.coroutines.DefaultCoroutineContext
import app.flow.FlowCollectors
import app.navigation5.Dialog

internal suspend fun CoroutineScope.LoadEventDetailsCoroutine(
    viewModel: EventDetailsViewModel,
    incomingEvent: String,
    func2: (Dialog) -> Unit,
    context: Context,
    func3: (Any) -> Unit,
    func4: (Any) -> Unit,
    func: () -> Unit,
    func5: (Any) -> Unit
){
    // Must come before the launch, because the load reads incomingEventIdOrSlug from the store.
    viewModel.emit(
        viewModel.store.value.copy(incomingEventIdOrSlug = incomingEvent)
    )
    viewModel.launchInContext(DefaultCoroutineContext) {
        LoadEventInformationCoroutine(viewModel)
    }

    FlowCollectors.collectLatest(viewModel.events) { e ->
        FetchResultEffect(e, context, func, func2, func3, func4, func5)
    }
}
