/*
 * Compares the close-account field text with the current account, then either asks for
 * confirmation or writes a message into the state.
 */
package app.ui.screen2
import org.lannera.viwin.R

import app.dialog2.ShowLogoutDialog

internal suspend fun AccountViewModel.checkEmailCoroutine() {
    val emailInput = store.value.closeAccountEditTextText
    val isCurrent = authRepository.value.isCurrent(emailInput)

    if (isCurrent) {
        // Confirming passes the text read above to verifyCodeCoroutine, not whatever the field
        // holds later.
        sendEvent(
            ShowLogoutDialog(
                R.string.confirm,
                R.string.are_you_sure_you_want_to_close_your_account,
                R.string.confirm
            ) { launchInContext { verifyCodeCoroutine(emailInput) } }
        )
    } else {
        emit(store.value.copy(closeAccountMessage = 2131951834))
    }
}
