/*
 * Error effect that carries the server's message text instead of a title resource.
 */
package app.errors2

import androidx.annotation.StringRes

data class ServerErrorState(
    val serverMessage: String,
    @StringRes val tryAgainButtonText: Int,
    val confirmFunction: () -> Unit,
    val dismissFunction: (() -> Unit)? = null
) :
    ViewEffect()
