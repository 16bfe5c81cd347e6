package app.navigation4

/** What the splash screen is told to do next. */
abstract class ScreenEvent

object NavigateToHome : ScreenEvent()

object NavigateToLogin : ScreenEvent()

object RetryEvent : ScreenEvent()

object DismissEvent : ScreenEvent()
