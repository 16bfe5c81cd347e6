package app.error

/**
 * Dialogs and messages that the followers screen shows.
 */
abstract class ActionLambda

typealias ErrorEvent = ActionLambda
