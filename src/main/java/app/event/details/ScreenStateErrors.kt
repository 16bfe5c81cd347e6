package app.event.details

import app.errors.BaseViewModel
import app.screenstate.ErrorState
import app.screenstate.ScreenState
import app.screenstate.ServerErrorState

/**
 * Reports an error as the ticket screen's ErrorState or ServerErrorState, whose button runs
 * [onTryAgain].
 */
internal fun BaseViewModel.Companion.showError(
    throwable: Throwable,
    introduceLocalContext: Boolean,
    onTryAgain: () -> Unit,
    emit: (ScreenState) -> Unit,
) {
    showError(throwable, introduceLocalContext, { title, description, button ->
        emit(ErrorState(title, description, button, onTryAgain))
    }, { message, button ->
        emit(ServerErrorState(message, button, onTryAgain))
    })
}
