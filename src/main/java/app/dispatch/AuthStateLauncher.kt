/*
 * Listens to the view model's event stream and turns each authentication event into a navigation
 * call or a dialog through the callbacks given at construction. Dialog texts are looked up in
 * string resources with the supplied Context, except for server errors, whose message is shown as
 * received. The login destination takes the email currently held in the shared Compose state, so
 * that state must be up to date when a LoginState arrives.
 */
package app.dispatch

import android.content.Context
import app.authstate.AuthenticationHomeState
import app.authstate.ProfileFieldUpdate
import app.authstate.LoginState
import app.authstate.NavigateToCompleteProfileScreen
import app.authstate.RedirectState
import app.authstate.ServerError
import app.authstate.UnknownErrorState
import app.navigation3.CompleteProfileInformation
import app.navigation3.Login
import app.avatar.AvatarState
import app.navigation5.DialogInfo
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.collectLatest

class AuthStateLauncher(
    private val viewModel: AuthViewModel,
    private val onLogin: (Login) -> Unit,
    private val onRedirect: () -> Unit,
    private val onCompleteProfile: (CompleteProfileInformation) -> Unit,
    private val onShowDialog: (DialogInfo) -> Unit,
    private val context: Context,
    private val onUnknownError: (AvatarState) -> Unit,
    private val stateFlow: MutableState<AuthenticationHomeState>
) {
    suspend fun run() {
        // Suspends the caller while collecting, and returns only when the flow completes or the
        // collecting coroutine is cancelled.
        viewModel.events.collectLatest {
            when (it) {
                is LoginState -> onLogin(
                    Login(
                        stateFlow.value.emailEditText
                    )
                )

                is RedirectState -> onRedirect()
                is NavigateToCompleteProfileScreen -> onCompleteProfile(
                    CompleteProfileInformation(
                        it.email, it.providerId
                    )
                )

                is ProfileFieldUpdate -> onShowDialog(
                    DialogInfo(
                        context.getString(it.title),
                        context.getString(it.description),
                        context.getString(it.tryAgainButtonText),
                        null
                    )
                )

                is ServerError -> onShowDialog(
                    DialogInfo(it.serverMessage, null, context.getString(it.tryAgainButtonText), null)
                )

                is UnknownErrorState -> onUnknownError(AvatarState(-1, it.messageRes, null, -1, -1))
            }
        }
    }
}
