/*
 * Holds the sign-in LoginState and the auth dependency used by the sign-in coroutines. The initial
 * state has two false flags, two -1 values and two empty strings. The two show methods are the
 * callbacks that BaseViewModel.showError receives, and they turn its arguments into login events.
 */
package app.actions2

import app.account2.AuthDependency
import app.errors.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import login.state.LoginState
import login.state.ResourceError
import login.state.ServerError
import org.koin.java.KoinJavaComponent.inject

class SignInViewModel : BaseViewModel<LoginState, Any>(
    MutableStateFlow(LoginState(false, false, -1, -1, "", ""))
) {
    /**
     * KoinJavaComponent.inject returns a Lazy, so the dependency is resolved on first access.
     */
    val authRepository: AuthDependency by inject(AuthDependency::class.java)

    fun showAvatar(title: Int, description: Int, buttonText: Int) {
        sendEvent(ResourceError(title, description, buttonText))
    }

    fun showError(serverMessage: String, tryAgainButtonText: Int) {
        sendEvent(ServerError(serverMessage, tryAgainButtonText))
    }

    /** The listener adapters' name for sendEvent. */
    fun onEvent(event: Any) = sendEvent(event)
}
