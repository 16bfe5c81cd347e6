/*
 * Auth UI state holding a server message and an integer for the retry button text.
 */
package slides

data class ServerError(val serverMessage: String, val tryAgainButtonText: Int) : AuthUiState()
