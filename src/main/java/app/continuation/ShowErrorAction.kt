package app.continuation

/**
 * The action of a dialog's confirm button: the same thing as a ConfirmAction.
 */
typealias ShowErrorAction = app.ui.card.ConfirmAction
