package app.ticket

/**
 * The retry of a failed ticket load: kind 0 after the past tickets failed, kind 1 after the
 * upcoming ones; both load the lists again in the same refresh mode.
 */
internal class RetryFetchAction(
    private val viewModel: TicketViewModel,
    private val isRefresh: Boolean,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        viewModel.refresh(isRefresh)
    }
}
