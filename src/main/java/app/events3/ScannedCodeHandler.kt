package app.events3

import android.content.Context
import app.checkin.CheckInRequestModel
import app.errors.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import ui.model.snackbar.ShowSnackBar
import kotlin.coroutines.Continuation

/**
 * Checks in the ticket whose code was scanned, shows the answer, then runs [onDone], which
 * releases the frame and lets the scanner go on.
 */
class ScannedCodeHandler(
    private val onDone: Function0<Any?>,
    private val viewModel: EventsViewModel,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val code: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.networkRepository.fetchLoan(CheckInRequestModel(uuid = code))
            .onSuccess { response ->
                viewModel.sendEvent(ShowSnackBar(message = response.message))
            }
            .onFailure { error ->
                BaseViewModel.showError(error, false, { title, _, _ ->
                    viewModel.sendEvent(ShowSnackBar(text = title, message = context.getString(title)))
                }, { message, _ ->
                    viewModel.sendEvent(ShowSnackBar(message = message))
                })
            }
        onDone()
    }
}
