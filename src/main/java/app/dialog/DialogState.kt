package app.dialog

/**
 * Dialogs that the blocked users screen shows.
 */
abstract class DialogState

typealias InviteResultEvent = DialogState
