package app.errors3

/**
 * Base of the events that this feature's view model sends its screen once (dialogs, snackbars,
 * navigation).
 */
abstract class UiEvent
