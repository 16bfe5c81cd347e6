/*
 * Dialog state for a server error, carrying the server's message, retry button label, confirm
 * action and optional dismiss callback.
 */
package app.account

import androidx.annotation.StringRes
import app.ui.card.ConfirmAction

data class ServerError(
    val serverMessage: String,
    @StringRes val tryAgainButtonText: Int,
    val shouldPopBackStackOnDismiss: Boolean = false,
    val confirmFunction: ConfirmAction,
    val dismissFunction: (() -> Unit)? = null
) : DialogState()
