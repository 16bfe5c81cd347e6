/*
 * ProfileState case that carries the server's message and an Int for the try-again button text.
 */
package profile3

data class ServerError(val serverMessage: String, val tryAgainButtonText: Int): ProfileState()
