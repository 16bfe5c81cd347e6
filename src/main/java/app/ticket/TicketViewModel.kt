/*
 * Keeps the tickets screen state and loads past tickets from history, then upcoming tickets from
 * the summary. A load counts as a refresh when forced or when both lists are already present, and
 * as a full load otherwise. The load type decides which loading flag is shown and how a failure
 * reaches the user. A failed refresh sends a snack bar, and a failed full load sends a server
 * error dialog whose buttons rerun a full load. The repository is resolved lazily on first use.
 */
package app.ticket

import app.errors.BaseViewModel
import app.finance.ExchangeApi
import app.tickets.ui.ServerErrorState
import app.tickets.ui.SnackBarState
import app.tickets.ui.TicketsScreenState
import event.entity.TicketsInformation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import ui.binding.Injector as b_2
import org.lannera.viwin.data.solmeNia.events.ticket.TicketTabType

/**
 * The initial state starts on the upcoming tab.
 */
internal class TicketViewModel : BaseViewModel<TicketsScreenState, Any>(
    MutableStateFlow(
        TicketsScreenState(
            "",
            true,
            null,
            null,
            false,
            false,
            TicketTabType.UP_COMING
        )
    ),
) {
    private suspend fun loadSummary(isRefresh: Boolean) {
        // This only runs after the history fetch has succeeded, because it is passed as the
        // continuation of that fetch.
        val result = repository.fetchSummary()
        val e = result.exceptionOrNull()
        if (e == null) {
            val entities = result.getOrThrow()
            // A single successful emit stores the upcoming list and clears both loading flags, so
            // it ends either kind of load.
            emit(store.value.copy(upcomingTickets = TicketsInformation(ArrayList(entities)), isRefreshing = false, isInformationFetcherLoading = false))
        } else {
            // On failure, only the flag that was raised for this load type is cleared.
            if (isRefresh) {
                emit(store.value.copy(isRefreshing = false))
            } else {
                emit(store.value.copy(isInformationFetcherLoading = false))
            }
            showError(
                e, !isRefresh,
                RetryFetchAction(this@TicketViewModel, isRefresh, 1)
            ) { message, code ->
                val event = if (isRefresh) {
                    SnackBarState(text = null, message = message)
                } else {
                    ServerErrorState(
                        message,
                        code,
                        confirmFunction = this@TicketViewModel::retryFetchingData,
                        dismissFunction = this@TicketViewModel::retryFetchingData
                    )
                }
                sendEvent(event)
            }
        }
    }

    /**
     * Neither loading flag is cleared on success here, so the indicator stays on until the summary
     * step finishes.
     */
    private suspend fun refresh(isRefresh: Boolean, retry: suspend () -> Unit) {
        val result = repository.fetchHistory()
        val e = result.exceptionOrNull()
        // A history failure stops the chain, so the summary is never fetched.
        if (e != null) {
            if (isRefresh) {
                emit(store.value.copy(isRefreshing = false))
            } else {
                emit(store.value.copy(isInformationFetcherLoading = false))
            }
            showError(
                e, !isRefresh,
                RetryFetchAction(this@TicketViewModel, isRefresh, 0)
            ) { message, code ->
                val event = if (isRefresh) {
                    SnackBarState(text = null, message = message)
                } else {
                    ServerErrorState(
                        message,
                        code,
                        confirmFunction = this@TicketViewModel::retryFetchingData,
                        dismissFunction = this@TicketViewModel::retryFetchingData
                    )
                }
                sendEvent(event)
            }
        } else {
            val entities = result.getOrThrow()
            emit(store.value.copy(pastTickets = TicketsInformation(ArrayList(entities))))
            // Runs the summary load only after the past tickets are stored.
            retry()
        }
    }

    fun refresh(force: Boolean) {
        launchInContext(EmptyCoroutineContext) {
            val upcoming = store.value.upcomingTickets
            // Treat it as a pull-to-refresh once both lists have been loaded.
            val isRefresh = force || (upcoming != null && store.value.pastTickets != null)
            // For example, if both lists are already loaded and force is false, isRefresh is true,
            // so isRefreshing is set and failures show as a snack bar.
            if (isRefresh) {
                emit(store.value.copy(isRefreshing = true))
            } else {
                emit(store.value.copy(isInformationFetcherLoading = true))
            }
            // Both fetches run one after the other inside the single launched coroutine.
            refresh(isRefresh) { loadSummary(isRefresh) }
        }
    }

    /**
     * Each access reads the lazy value, so the injection happens on first use.
     */
    private val repository: ExchangeApi
        get() = repository14.value

    private val repository14: Lazy<ExchangeApi> = b_2.inject(ExchangeApi::class.java)

    /** Loads both ticket lists again, as a full load. */
    fun retryFetchingData() {
        refresh(false)
    }
}
