package app.onboarding2

import kotlinx.coroutines.CoroutineScope
import slides.CloseOnboarding
import slides.IdleState
import slides.LoadingState
import slides.SlideState

/**
 * Loads the onboarding slides and shows the first one, or reports the failure. The screen asks
 * again each time it is shown (back from the auth screen, a rotation): the slide shown stays.
 */
internal fun loadOnboarding(viewModel: OnboardingViewModel): suspend CoroutineScope.() -> Unit = load@{
    if (viewModel.state.value is SlideState) return@load
    viewModel.emit(LoadingState)
    viewModel.loadUseCase.value.fetchGeocodes().fold(
        onSuccess = { information ->
            viewModel.onBoardingInformation = information
            viewModel.lastIndex = information.slides.size - 1
            viewModel.advance(false)
        },
        onFailure = { error ->
            viewModel.handleError(
                error,
                { viewModel.sendEvent(CloseOnboarding) },
                { viewModel.emit(IdleState) }
            )
        }
    )
}
