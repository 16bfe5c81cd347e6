/*
 * A login event carrying an email and an optional provider id.
 */
package login.state

data class NavigateToCompleteProfileScreen(
    val email: String,
    val providerId: String?,
) : LoginEvent()
