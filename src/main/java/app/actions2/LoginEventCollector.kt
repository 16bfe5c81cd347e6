/*
 * Turns LoginEvent values into UI callbacks. Success calls onRetry. ResourceError and ServerError
 * become a Dialog passed to onMessage, with text resolved through the Context. Profile completion
 * goes to onAuthFailure, and ResourceIdError goes to onFailure as an AvatarState. Because it
 * implements a suspend function type, it can be handed straight to collectLatest.
 */
package app.actions2

import android.content.Context
import app.avatar.AvatarState
import app.navigation3.CompleteProfileInformation
import app.navigation5.Dialog
import login.state.LoginEvent
import login.state.NavigateToCompleteProfileScreen
import login.state.ResourceError
import login.state.ResourceIdError
import login.state.ServerError
import login.state.SignInSuccess

class LoginEventCollector(
    private val context: Context,
    private val onRetry: Function0<Unit>,
    private val onMessage: Function1<Dialog, Unit>,
    private val onAuthFailure: Function1<CompleteProfileInformation, Unit>,
    private val onFailure: Function1<AvatarState, Unit>
) : suspend (LoginEvent) -> Unit {
    override suspend fun invoke(value: LoginEvent) {
        when (value) {
            is SignInSuccess -> onRetry.invoke()
            is ResourceError -> {
                // Each of the three ids must name a string resource, or getString throws
                // Resources.NotFoundException.
                val title = context.getString(value.titleResId)
                val desc = context.getString(value.descriptionResId)
                val button = context.getString(value.confirmButtonTextResId)
                onMessage(
                    Dialog(
                        title = title,
                        description = desc,
                        buttonText = button,
                        onAction = null
                    )
                )
            }

            is ServerError -> {
                // The server's text is shown verbatim as the dialog title with no description.
                // Only the button label comes from resources.
                val msg = value.serverMessage
                val button = context.getString(value.tryAgainButtonText)
                onMessage(
                    Dialog(
                        title = msg,
                        description = null,
                        buttonText = button,
                        onAction = null
                    )
                )
            }

            is NavigateToCompleteProfileScreen -> {
                // The email and the provider id from the event become the email and the token of
                // the profile-completion information.
                onAuthFailure(
                    CompleteProfileInformation(
                        email = value.email,
                        token = value.providerId
                    )
                )
            }

            is ResourceIdError -> {
                // Only the string resource id is carried over. The other AvatarState slots get -1
                // or null.
                onFailure(AvatarState(-1, value.resourceId, null, -1, -1))
            }
        }
    }
}
