/*
 * Disables the follow button and sets isProcessing, then calls repository.blockUser for the stored
 * username. On failure it restores both flags and shows an error whose retry calls retry(true). On
 * success it sends ShowUnBlockWasSuccessful, shows the profile content and calls
 * setProcessing(true).
 */
package app.profile3
import org.lannera.viwin.R

import android.content.Context
import app.ui2.ShowUnBlockWasSuccessful
import java.util.Locale

suspend fun showErrorCoroutine(viewModel: ProfileViewModel, context: Context) {
    val username = viewModel.store.value.profileUsername ?: return
    // Both flags are set before the request, so the button reads as disabled while it runs.
    viewModel.emit(viewModel.store.value.copy(followButtonIsEnabled = false, isProcessing = true))
    viewModel.repository.blockUser(username).onFailure { e ->
        viewModel.emit(viewModel.store.value.copy(followButtonIsEnabled = true, isProcessing = false))
        viewModel.showError(e, true, { viewModel.retry(true) }, { viewModel.clearError() })
        return
    }
    viewModel.sendEvent(ShowUnBlockWasSuccessful(String.format(Locale.getDefault(), context.getString(R.string.text_you_have_successfully_unblocked_user_message), username), context.getString(R.string.text_unblock_action)))
    viewModel.emit(viewModel.store.value.copy(shouldShowProfileContent = true))
    viewModel.setProcessing(true)
}
