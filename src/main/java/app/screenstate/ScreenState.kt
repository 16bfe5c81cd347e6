package app.screenstate

/**
 * What a screen is told once: an error to show in a dialog, a message for the snackbar.
 */
abstract class ScreenState
