/*
 * An AuthState that carries the server's message and an Int for the try-again button text.
 */
package app.auth2

data class ServerError(
    val serverMessage: String,
    val tryAgainButtonText: Int
) : AuthState()
