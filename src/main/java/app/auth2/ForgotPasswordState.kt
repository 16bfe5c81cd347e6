/*
 * Holds the forgot-password screen's email text, loading flag and Int email message.
 */
package app.auth2

data class ForgotPasswordState(
    val emailEditText: String,
    val isLoading: Boolean,
    val emailMessage: Int
)
