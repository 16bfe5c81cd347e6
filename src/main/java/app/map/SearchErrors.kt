package app.map

import app.errors.BaseViewModel
import app.errors.ErrorMessage
import kotlin.coroutines.EmptyCoroutineContext

/**
 * BaseViewModel.showError under the name the map's search jobs use: a normal error goes to
 * [normalErrorHappened] (title, description, button), a server message to [serverErrorHappened].
 */
internal fun BaseViewModel.Companion.handleError(
    throwable: Throwable,
    introduceLocalContext: Boolean,
    normalErrorHappened: (Int, Int, Int) -> Unit,
    serverErrorHappened: (String, Int) -> Unit
) = showError(throwable, introduceLocalContext, normalErrorHappened, serverErrorHappened)

/**
 * Shows a failed map search as a snackbar whose button runs that search again: kind 0 the event
 * search, kind 1 the user search.
 */
internal class SearchErrorAction(
    private val viewModel: MapViewModel,
    private val kind: Int,
) : (Int, Int, Int) -> Unit {
    override fun invoke(title: Int, description: Int, tryAgainButtonText: Int) {
        viewModel.showError(
            ErrorMessage(title, description, tryAgainButtonText, null, true, retrySearch(viewModel, kind), {})
        )
    }
}

/** As [SearchErrorAction], for an error that carries the server's own message. */
internal class SearchErrorCallback(
    private val viewModel: MapViewModel,
    private val kind: Int,
) : (String, Int) -> Unit {
    override fun invoke(serverMessage: String, tryAgainButtonText: Int) {
        viewModel.showError(
            ErrorMessage(-1, -1, tryAgainButtonText, serverMessage, true, retrySearch(viewModel, kind), {})
        )
    }
}

private fun retrySearch(viewModel: MapViewModel, kind: Int): () -> Unit = {
    val term = viewModel.screenData.value.searchTextField
    if (kind == 0) {
        viewModel.launchInContext(EmptyCoroutineContext, LoadDetailJob(viewModel, term))
    } else {
        viewModel.launchInContext(EmptyCoroutineContext, LoadRouteJob(viewModel, term))
    }
}
