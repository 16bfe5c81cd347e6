/*
 * Immutable UI snapshot for the authentication home screen: two loading flags, the email input and
 * an Int for the email error.
 */
package app.authstate

data class AuthenticationHomeState(
    val googleButtonIsLoading: Boolean,
    val continueButtonIsLoading: Boolean,
    val emailEditText: String,
    val emailErrorMessage: Int
)
