package app.authstate

/** What the auth home screen is told to do next (see app.dispatch.AuthStateLauncher). */
abstract class ProfileState

/** The e-mail has an account: open the log-in screen with it. */
object LoginState : ProfileState()

/** Signed in: leave the auth screens for the app. */
object RedirectState : ProfileState()

data class ProfileFieldUpdate(val title: Int, val description: Int, val tryAgainButtonText: Int) : ProfileState()

data class UnknownErrorState(val messageRes: Int) : ProfileState()
