package app.dialogs

/** What a screen's view model sends its screen once: a dialog or a snackbar (ResultMessageCoroutine shows them). */
abstract class UiState

/** A dialog or a snackbar to show. */
abstract class DialogState : UiState()

/** An error dialog with resource texts. */
abstract class DialogData : DialogState()
