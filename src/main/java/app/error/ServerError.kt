/*
 * Action carrying a server message, a retry label resource, and confirm and dismiss actions;
 * dismissing pops the back stack by default.
 */
package app.error

import androidx.annotation.StringRes
import app.action.ActionFunction

data class ServerError(
    val serverMessage: String,
    @StringRes
    val tryAgainButtonText: Int,
    val shouldPopBackStackOnDismiss: Boolean = true,
    val confirmFunction: ActionFunction,
    val dismissFunction: ActionFunction,
) : ActionLambda()
