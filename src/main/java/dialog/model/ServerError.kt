package dialog.model

import app.ui.card.ConfirmAction

/**
 * Callers that omit shouldPopBackStackOnDismiss get true. serverMessage is the only field not
 * overriding a DialogState member.
 */
data class ServerError(
    val serverMessage: String,
    override val tryAgainButtonText: Int,
    override val confirmFunction: ConfirmAction,
    override val dismissFunction: ConfirmAction,
    override val shouldPopBackStackOnDismiss: Boolean = true
) : DialogState() {
    override fun toString(): String {
        return "ServerError(serverMessage=$serverMessage, tryAgainButtonText=$tryAgainButtonText, shouldPopBackStackOnDismiss=$shouldPopBackStackOnDismiss, confirmFunction=$confirmFunction, dismissFunction=$dismissFunction)"
    }
}
