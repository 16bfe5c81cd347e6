package app.continuation

/**
 * The action of a banner's or dialog's button: the same thing as a ConfirmAction.
 */
typealias ShowBannerAction = app.ui.card.ConfirmAction
