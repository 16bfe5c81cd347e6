package slides

/** What the onboarding screen shows: nothing yet, loading, a slide, or an error. */
abstract class AuthUiState

typealias OnboardingState = AuthUiState

typealias SlideState = State

object IdleState : AuthUiState()

object LoadingState : AuthUiState()

/** What the onboarding screen is told to do next. */
abstract class OnboardingEvent

object CloseOnboarding : OnboardingEvent()
