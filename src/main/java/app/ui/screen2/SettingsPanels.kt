package app.ui.screen2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import app.dialog2.SettingHomeScreenState

/** The Stripe Connect panel under its settings row (AnimatedPanel index 0). */
@Composable
fun AnimatedVisibilityScope.StripeConnectInfo(
    offset: Animatable<Float, AnimationVector1D>,
    viewModel: SettingsViewModel,
    state: SettingHomeScreenState
) {
    with(AnimatedPanel(offset, viewModel, rememberUpdatedState(state), 0)) { invoke() }
}

/** The close-account panel under its settings row (AnimatedPanel index 1). */
@Composable
fun AnimatedVisibilityScope.CloseAccountInfo(
    offset: Animatable<Float, AnimationVector1D>,
    viewModel: SettingsViewModel,
    state: SettingHomeScreenState
) {
    with(AnimatedPanel(offset, viewModel, rememberUpdatedState(state), 1)) { invoke() }
}
