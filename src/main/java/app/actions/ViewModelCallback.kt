package app.actions

import app.ui.screen2.SettingsViewModel
import app.ui.screen2.checkEmailCoroutine

/** The close-account button (kind 27): checks the typed username, then asks to confirm. */
class ViewModelCallback(
    private val kind: Int,
    private val viewModel: SettingsViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.launchInContext { viewModel.checkEmailCoroutine() }
    }
}
