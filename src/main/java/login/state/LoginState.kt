/*
 * Immutable login-screen state: two loading flags, two integer messages and the texts of two
 * fields.
 */
package login.state

data class LoginState(
    val googleButtonIsLoading: Boolean,
    val loginButtonIsLoading: Boolean,
    val emailMessage: Int,
    val passwordMessage: Int,
    val emailEditText: String,
    val passwordEditText: String
)
