package app.navigation4

/** What the splash screen's view model tells its screen to do. */
sealed class ScreenEvent

/** A stored profile: go to the main screen. */
data object NavigateToHome : ScreenEvent()

/** No stored profile: go to the onboarding and authentication screens. */
data object NavigateToLogin : ScreenEvent()

/** The screen's name for [NavigateToHome]: leave the splash screen for the main screen. */
typealias DismissEvent = NavigateToHome

/** The screen's name for [NavigateToLogin]: leave the splash screen for onboarding. */
typealias RetryEvent = NavigateToLogin

/** The screen's name for [Error]. */
typealias ErrorEvent = Error

/** The screen's name for [ServerError]. */
typealias ServerErrorEvent = ServerError
