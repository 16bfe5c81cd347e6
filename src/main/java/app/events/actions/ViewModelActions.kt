package app.events.actions

import app.events.ui.EventListViewModel

/**
 * The event list's pull-to-refresh action (kind 7): loads the list again with the refresh
 * indicator, since a list is already shown.
 */
class ViewModelActions(val kind: Int, private val viewModel: EventListViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.refreshEvents(true)
    }
}
