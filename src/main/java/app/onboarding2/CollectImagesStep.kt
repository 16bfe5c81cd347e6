package app.onboarding2

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Feeds every event of [viewModel] to the onboarding event handler. */
internal fun collectOnboardingEvents(
    viewModel: OnboardingViewModel,
    onClose: () -> Unit,
    context: Context
): suspend CoroutineScope.() -> Unit = {
    viewModel.events.collectLatest(onboardingEventHandler(onClose, context))
}
