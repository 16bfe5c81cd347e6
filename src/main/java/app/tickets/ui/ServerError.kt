/*
 * Error state that carries the server's message as plain text, with a retry label resource,
 * callbacks and a back-stack flag defaulting to true.
 */
package app.tickets.ui

import androidx.annotation.StringRes

data class ServerErrorState(
    val serverMessage: String,
    @StringRes val tryAgainButtonText: Int,
    val shouldPopBackStackOnDismiss: Boolean = true,
    val confirmFunction: () -> Unit,
    val dismissFunction: () -> Unit
): AbstractBaseEntity()
