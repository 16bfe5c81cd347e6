package app.onboarding2

import kotlinx.coroutines.CoroutineScope
import slides.CloseOnboarding
import slides.IdleState
import slides.LoadingState

/** Loads the onboarding slides and shows the first one, or reports the failure. */
internal fun loadOnboarding(viewModel: OnboardingViewModel): suspend CoroutineScope.() -> Unit = {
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
