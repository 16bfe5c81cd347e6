package session

/**
 * The dismiss action of the social-profiles screen's error dialog: the same thing as a
 * ConfirmAction (a function value with a kind number that only tells the call sites apart).
 */
typealias ActionWrapper = app.ui.card.ConfirmAction
