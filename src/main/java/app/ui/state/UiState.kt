package app.ui.state

/** A one-off event of the event list screen: an error dialog, a server error, a snackbar. */
abstract class UiState
