package app.hobbies.state

/**
 * Dialogs and snack bars that the hobbies list screen shows.
 */
abstract class UiState
