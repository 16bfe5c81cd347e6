/*
 * UI event with a server message, retry label resource, confirm action, optional dismiss callback
 * and a back-stack flag defaulting to true.
 */
package app.ui.event

import androidx.annotation.StringRes
import app.action.ActionFunction

data class ServerError(
    val serverMessage: String,
    @StringRes val tryAgainButtonText: Int,
    val shouldPopBackStackOnDismiss: Boolean = true,
    val confirmFunction: ActionFunction,
    val dismissFunction: (() -> Unit)? = null
) : UiEvent()
