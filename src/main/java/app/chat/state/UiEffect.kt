package app.chat.state

/**
 * A one-off effect a screen shows: an error dialog or a snackbar.
 */
abstract class UiEffect
