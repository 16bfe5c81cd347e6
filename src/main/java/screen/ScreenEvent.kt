package screen

/** What the attendees screen's view model tells its screen to do once: a snackbar, a server error, a profile to open. */
sealed class ScreenEvent
