/*
 * Dialog event with a server message; confirm is required, dismiss optional, and back-stack pop
 * defaults to true.
 */
package skills.events

import app.ui.card.ConfirmAction
import app.ui.card.ConfirmAction as DismissAction

data class ServerErrorEvent(
    val serverMessage: String,
    val tryAgainButtonText: Int,
    val shouldPopBackStackOnDismiss: Boolean = true,
    val confirmFunction: ConfirmAction,
    val dismissFunction: DismissAction? = null
) : DialogEvent()
