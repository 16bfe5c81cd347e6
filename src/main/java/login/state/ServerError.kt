/*
 * A login event carrying the server's message text and an integer button-text value.
 */
package login.state

data class ServerError(
    val serverMessage: String,
    val tryAgainButtonText: Int,
) : LoginEvent()
