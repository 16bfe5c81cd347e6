package app.events.details

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the event of the detail screen with its pending members and address; [forceRefresh]
 * shows the refresh indicator instead of the skeleton.
 */
class EventDetailsLoader(
    private val viewModel: EventDetailScreenViewModel,
    private val forceRefresh: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LoadEventDetailsCoroutine(viewModel, forceRefresh)
    }
}
