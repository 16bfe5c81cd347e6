package app.actions2

import android.content.Context
import app.avatar.AvatarState
import app.navigation5.Dialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import login.state.LoginEvent

// The log-in screen's actions, as it calls them on its view model, and the names the log-in
// coroutines give their parts.

/** Typing in the e-mail field. */
fun SignInViewModel.onEmailChange(text: String) = TextChangeHandler(this, 0)(text)

/** Typing in the password field. */
fun SignInViewModel.onPasswordChange(text: String) = TextChangeHandler(this, 1)(text)

/** The log-in button: checks both fields, then logs in with them. */
fun SignInViewModel.login() = launchInContext { EmailValidationCoroutine(this@login).invoke() }

/** The Google button: signs in with the Google account the user picks. */
fun SignInViewModel.signInWithGoogle(context: Context) =
    launchInContext { GoogleSignInCoroutine(this@signInWithGoogle, context).invoke() }

/** UpdateFirstFieldCoroutine (writes [newValue] into the e-mail field) under its parts' names. */
fun UpdateFirstFieldCoroutine(viewModel: SignInViewModel, newValue: String) =
    UpdateFirstFieldCoroutine(viewModel, newValue, null)

/** Starts [coroutine] (a compiled coroutine body) on the main thread. */
@Suppress("UNCHECKED_CAST")
fun SignInViewModel.launchOnMain(coroutine: UpdateFirstFieldCoroutine) =
    launchOnMain(coroutine as suspend CoroutineScope.() -> Unit)

/** Hands each log-in event of this view model's events to [collector]. */
suspend fun SharedFlow<Any>.collectLatest(collector: LoginEventCollector) =
    collectLatest { event -> if (event is LoginEvent) collector(event) }

/** The complete-profile route under the names the log-in events give its parts. */
fun CompleteProfileInformation(email: String, token: String?) =
    app.navigation3.CompleteProfileInformation(email, token)

/**
 * Runs the log-in screen's effect: writes [enteredEmail] into the e-mail field, then turns each
 * log-in event into a move. A signed-in user goes to the main screen, an unknown Google user to
 * profile completion, an error to a dialog or (when it is only a message) a snack bar.
 */
suspend fun EmailSubmitCoroutine(
    viewModel: SignInViewModel,
    enteredEmail: String,
    navigateToNormalScreen: () -> Unit,
    openDialogScreen: (Dialog) -> Unit,
    context: Context,
    navigateToCompleteProfileInformationPage: (String) -> Unit,
    showSnackBar: (String) -> Unit,
) = EmailSubmitCoroutine(
    viewModel,
    enteredEmail,
    navigateToNormalScreen,
    openDialogScreen,
    context,
    { route: app.navigation3.CompleteProfileInformation -> openCompleteProfile(navigateToCompleteProfileInformationPage, route) },
    // The shell's banner takes the message itself, whatever the screen's parameter type says.
    showSnackBar as (AvatarState) -> Unit,
).invoke()

/**
 * Opens profile completion. Inside the auth graph the callback is the graph's own action
 * (app.navigation3.NavigationRouteAction), which takes the whole route, so a Google user's
 * token travels with the e-mail; any other callback gets the e-mail.
 */
internal fun openCompleteProfile(navigate: (String) -> Unit, route: app.navigation3.CompleteProfileInformation) {
    if (navigate is app.navigation3.NavigationRouteAction) navigate.open(route) else navigate(route.enteredEmail)
}
