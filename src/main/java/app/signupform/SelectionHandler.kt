package app.signupform

import android.content.Context
import kotlinx.coroutines.flow.collectLatest

/**
 * Handles the user picking a certificate
 *
 * 1. Store the selected id in the state
 * 2. Start loading the certificate's details
 * 3. Forward all UI events of the view model to a [FormEventHandler]
 */
class SelectionHandler(
    private val viewModel: SignUpViewModel,
    private val selectedId: String,
    private val messageSink: (Any?) -> Unit,
    private val context: Context,
    private val toastSink: (Any?) -> Unit,
    private val navigationSink: (Any?) -> Unit,
    private val stateUpdater: () -> Unit,
    private val errorSink: (Any?) -> Unit
) {

    /**
     * The id must be stored before startTokenFetch, because TokenLoadHandler returns early when
     * selectedCertificateId is null. This call then suspends until events completes or the caller
     * is cancelled.
     */
    suspend operator fun invoke() {
        /* 1. Store the selected id --------------------------------------------- */
        viewModel.updateState(viewModel.state.value.copy(selectedCertificateId = selectedId))

        /* 2. Load the details -------------------------------------------------- */
        viewModel.startTokenFetch()

        /* 3. Handle the UI events ---------------------------------------------- */
        val handler = FormEventHandler(context, stateUpdater, messageSink, toastSink, navigationSink, errorSink)
        viewModel.events.collectLatest { handler.handle(it) }
    }
}
