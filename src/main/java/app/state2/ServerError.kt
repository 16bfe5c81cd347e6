/*
 * Error state holding the server's message, a retry-button string resource and a confirm action;
 * the dismiss action and popping the back stack are optional.
 */
package app.state2

import androidx.annotation.StringRes
import app.ui.screen2.ActionDispatcher

data class ServerError(
    val serverMessage: String,
    @StringRes val tryAgainButtonText: Int,
    val shouldPopBackStackOnDismiss: Boolean = false,
    val confirmFunction: ActionDispatcher,
    val dismissFunction: ActionDispatcher? = null,
): UiStateBase()
