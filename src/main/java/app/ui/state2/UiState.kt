package app.ui.state2

/** A one-off event of the add/edit experience screen: a dialog, a snackbar, leaving the screen. */
abstract class UiState
