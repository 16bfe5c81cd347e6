package app.events3

/**
 * Shows each check-in answer of [viewModel] through [showSnackBar] while the scanner screen is up.
 */
suspend fun collectEventsCoroutine(viewModel: EventsViewModel, showSnackBar: (String) -> Unit) {
    viewModel.events.collect { event ->
        event.message?.let(showSnackBar)
    }
}
