/*
 * Screen event with a server-supplied message, a button text resource id and optional callbacks.
 */
package app.navigation4

data class ServerError(
    val serverMessage: String,
    val tryAgainButtonText: Int,
    val confirmFunction: (() -> Unit)? = null,
    val dismissFunction: (() -> Unit)? = null
) : ScreenEvent()
