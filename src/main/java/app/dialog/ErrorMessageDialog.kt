package app.dialog

import app.ui.card.ConfirmAction

/**
 * A server error on the blocked users screen: the server's message as the title and a button
 * (a string resource) that runs confirmFunction; popUpToHome leaves the screen on dismissal.
 */
data class ErrorMessageDialog(
    val title: String,
    val buttonText: Int,
    val popUpToHome: Boolean,
    val confirmFunction: ConfirmAction,
) : DialogState()
