package app.onboarding2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * [loadOnboarding] as a class, for the Java callbacks (ActionRunnable, RefreshCoroutine) that
 * launch it with `new OnboardingLoader(viewModel, null)`; the continuation argument is not used.
 */
internal class OnboardingLoader(
    private val viewModel: OnboardingViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadOnboarding(viewModel)(scope)
}
