package app.screenstate

/**
 * What the ticket information screen is told once: an error to show in a dialog.
 */
abstract class ScreenState
