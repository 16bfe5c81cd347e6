/*
 * Holds the sign-in screen state, starting with an empty email, an error id of -1 and both buttons
 * idle. KoinJavaComponent.inject only resolves AuthDependency when repository10's value is first
 * read.
 */
package app.dispatch

import app.account2.AuthDependency
import app.authstate.AuthenticationHomeState
import app.errors.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.java.KoinJavaComponent

class AuthViewModel : BaseViewModel<AuthenticationHomeState, Any>(
    MutableStateFlow(
        AuthenticationHomeState(
            emailErrorMessage = -1,
            emailEditText = "",
            continueButtonIsLoading = false,
            googleButtonIsLoading = false
        )
    )
) {
    val repository10: Lazy<AuthDependency> = KoinJavaComponent.inject(AuthDependency::class.java)
}
