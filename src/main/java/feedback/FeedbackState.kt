package feedback

/**
 * A one-off effect of the certificates list: an error dialog, a server error or a snackbar.
 */
abstract class FeedbackState
