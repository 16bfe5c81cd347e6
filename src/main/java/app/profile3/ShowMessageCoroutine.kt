/*
 * Calls repository.deleteItem for the stored username, without changing the button flags first. On
 * failure it re-enables the follow button, clears isProcessing and shows an error whose retry
 * calls retry(false). On success it sends ShowBlockWasSuccessful with an undo label, hides the
 * profile content and calls setProcessing(true).
 */
package app.profile3
import org.lannera.viwin.R

import android.content.Context
import app.ui2.ShowBlockWasSuccessful
import java.util.Locale

suspend fun showMessageCoroutine(viewModel: ProfileViewModel, context: Context) {
    val username = viewModel.store.value.profileUsername ?: return
    viewModel.repository.deleteItem(username).onFailure { e ->
        viewModel.emit(viewModel.store.value.copy(followButtonIsEnabled = true, isProcessing = false))
        viewModel.showError(e, true, { viewModel.retry(false) }, { viewModel.clearError() })
        return
    }
    viewModel.sendEvent(ShowBlockWasSuccessful(String.format(Locale.getDefault(), context.getString(R.string.text_you_have_successfully_blocked_user_message), username), context.getString(R.string.undo)))
    viewModel.emit(viewModel.store.value.copy(shouldShowProfileContent = false))
    viewModel.setProcessing(true)
}
