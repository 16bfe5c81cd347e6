/*
 * Shows a screen that blocks back navigation, and provides helpers for error handling.
 * `PaymentRoute` builds a `SettingsViewModel` from the activity's parent component, collects its
 * state and passes loading status, experiences and the submit callback to `ExperiencesScreen`.
 * `awaitFirstResult` calls `block` again and again until it succeeds or `shouldRetry` declines.
 */
package app.ui3

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.compose.rememberNativeActivity
import app.experiences.ExperiencesScreen
import app.network.ApiException
import app.settings.SettingsViewModel
import app.ui3.AppFonts
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStrokeColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle

@Composable
fun PaymentRoute() {
    // The factory below runs only when no `SettingsViewModel` exists yet for this owner, so `root`
    // matters only at first creation.
    val root = rememberNativeActivity().appComponent().parentComponent

    val viewModel = viewModel<SettingsViewModel>(
        factory = viewModelFactory {
            initializer { SettingsViewModel(root) }
        },
    )

    // `collectAsState` triggers recomposition on each new state value.
    val viewState = viewModel
        .state
        .collectAsState()

    // The empty handler consumes every back press, so back does nothing while this route is shown.
    BackHandler(enabled = true) {}

    ExperiencesScreen(
        viewState.value.isLoading,
        viewState.value.experiences,
        viewModel::onSubmit,
    )
}

/** True when the error is an API failure carrying status code 202. */
fun Throwable.isAcceptedStatus(): Boolean =
    (this as? ApiException)?.code == 202

/** Runs [block] inside a channel flow and suspends until that flow emits its first value. */
suspend fun <T> awaitFirstResult(
    options: ta.g_2,
    shouldRetry: suspend (Throwable) -> Boolean,
    block: suspend () -> T,
): T = channelFlow<T> {
    // There is no delay or attempt limit; retries happen immediately for as long as `shouldRetry`
    // returns true.
    while (true) {
        val result = runCatching { block() }
        val error = result.exceptionOrNull()
        if (error == null) {
            // Returning after `send` closes the flow, and `first()` then receives this value.
            send(result.getOrThrow())
            return@channelFlow
        }
        // The rethrown error fails the flow, so `first()` throws it to the caller.
        if (!shouldRetry(error)) throw error
    }
}.first()
