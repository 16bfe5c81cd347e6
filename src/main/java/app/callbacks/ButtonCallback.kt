package app.callbacks

import androidx.compose.runtime.State
import app.dialog2.SettingHomeScreenState
import app.ui.screen2.SettingsViewModel

/**
 * The Stripe Connect button (kind 28) of the settings panel. Its request (job 13: the link through
 * ResolveLinkCoroutine, the account status through LoadSessionCoroutine) is not in the build yet,
 * so a click does nothing until those coroutines come in.
 */
class ButtonCallback(
    private val kind: Int,
    private val viewModel: SettingsViewModel,
    private val uiState: State<SettingHomeScreenState>
) : () -> Unit {

    override fun invoke() {}
}
