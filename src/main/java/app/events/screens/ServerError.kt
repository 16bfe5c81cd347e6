/*
 * Screen event with a server message, an Int button text, a required confirm callback and an
 * optional dismiss callback that defaults to null.
 */
package app.events.screens


data class ServerError(
    val serverMessage: String,
    val tryAgainButtonText: Int,
    val confirmFunction: () -> Unit,
    val dismissFunction: (() -> Unit)? = null
): ScreenEvent()
