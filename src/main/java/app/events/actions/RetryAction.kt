package app.events.actions

import app.events.details.EventDetailScreenViewModel

/**
 * The try-again button of the event detail screen's error: loads the event again, as a refresh
 * when [isRefresh].
 */
class RetryAction(
    private val viewModel: EventDetailScreenViewModel,
    private val isRefresh: Boolean,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        viewModel.loadEventDetails(isRefresh)
    }
}
