/*
 * Describes a server error dialog state carrying the message, the retry button text, and the
 * confirm and dismiss actions.
 */
package dialog.model

import app.ui.card.ConfirmAction

data class ServerError(
    val serverMessage: String,
    val tryAgainButtonText: Int,
    val confirmFunction: ConfirmAction,
    val dismissFunction: ConfirmAction,
    val shouldPopBackStackOnDismiss: Boolean = true
) : DialogState() {
    override fun toString(): String {
        return "ServerError(serverMessage=$serverMessage, tryAgainButtonText=$tryAgainButtonText, shouldPopBackStackOnDismiss=$shouldPopBackStackOnDismiss, confirmFunction=$confirmFunction, dismissFunction=$dismissFunction)"
    }
}
