package app.nav

/**
 * The reset-password form: the two fields with their error resources (-1 for none), and the e-mail
 * and token from the reset link.
 */
data class PasswordChangeState(
    val passwordErrorResId: Int,
    val confirmPasswordErrorResId: Int,
    val password: String,
    val confirmPassword: String,
    val isSubmitEnabled: Boolean,
    val isLoading: Boolean,
    val token: String?,
    val email: String?,
)
