package app.callbacks

import androidx.compose.runtime.State
import app.dialog2.SettingHomeScreenState
import app.ui.screen2.SettingsViewModel
import app.ui.screen2.loadSessionCoroutine
import app.ui.screen2.resolveLinkCoroutine

/**
 * The Stripe Connect button (kind 28) of the settings panel: a connected account checks its status
 * (loadSessionCoroutine), else the onboarding link for the typed country is requested and opened
 * (resolveLinkCoroutine).
 */
class ButtonCallback(
    private val kind: Int,
    private val viewModel: SettingsViewModel,
    private val uiState: State<SettingHomeScreenState>
) : () -> Unit {

    override fun invoke() {
        if (uiState.value.isStripeConnected) {
            viewModel.launchInContext { viewModel.loadSessionCoroutine() }
        } else {
            viewModel.launchInContext { viewModel.resolveLinkCoroutine() }
        }
    }
}
