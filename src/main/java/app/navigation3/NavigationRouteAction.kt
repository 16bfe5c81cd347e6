package app.navigation3

import androidx.navigation.NavController

/**
 * Opens an auth-graph screen for the e-mail it is given; [kind] picks the screen: 8 forgot
 * password, 9 log-in, 10 profile completion (without a sign-in token). [open] takes a whole route
 * instead, e.g. profile completion with a Google token.
 */
class NavigationRouteAction(
    private val navController: NavController,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(email: String) {
        when (kind) {
            8 -> open(ForgotPassword(email))
            9 -> open(Login(email))
            else -> open(CompleteProfileInformation(email, null))
        }
    }

    fun open(route: AuthenticationScreenNavigationInformation) {
        navController.navigate(route)
    }
}
